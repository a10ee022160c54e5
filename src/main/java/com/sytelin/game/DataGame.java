package com.sytelin.game;

/**
 * Puntuación y récord de la partida en curso.
 *
 */
public class DataGame {
    /**
     * These are static, so they keep their values across game states for the life of the process.
     */
    public static int currentScore = 0;
    public static int currentRecord = 0;
}
