/**
 * State shared between the game's parts. The chapter picks a scene's dialog, and the dialog hands
 * control back through phase and running when it ends.
 */
public class GameState {
    public byte chapter;
    public byte phase;
    public boolean running;
}
