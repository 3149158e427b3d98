/*
 * Holds the one process-wide user whose id and coin balance requests and screens read and update.
 */
package com.ixsavex.game.snake.module.login;

public class LoginHelper {
    private static final User mUser = new User();

    public static User getLoginUser() {
        return mUser;
    }

    public static class User {
        /**
         * Until login sets it, string concatenation puts "null" into request URLs.
         */
        public String id;
        public int coin;
    }
}
