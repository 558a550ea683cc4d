/*
 * Three named int constants for key click sounds, 2132017173 to 2132017175.
 */
package app.keyboard.res;

public abstract class Raws {
    public static int key_click_1 = 2132017173;
    public static int key_click_2 = 2132017174;
    public static int key_click_3 = 2132017175;
}
