package com.ixsavex.game.snake.util.thirdLogin.vivo.Util;

public class VivoUnionHelper {
}
