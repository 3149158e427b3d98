// Stand-in for app store billing: a purchase answers unpaid; only tests set paid.
package com.ixsavex.game.snake.purchase;

public class Billing {
    public static boolean paid;

    public static boolean pay() {
        return paid;
    }
}
