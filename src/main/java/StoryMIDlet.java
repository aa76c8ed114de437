import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Starts the story dialog of the chapter and scene that the JAD's Chapter and Scene properties
 * name.
 */
public class StoryMIDlet extends MIDlet {
    protected void startApp() {
        GameState gameState = new GameState();
        gameState.running = true;
        gameState.chapter = Byte.parseByte(getAppProperty("Chapter"));
        StoryDialog dialog = new StoryDialog(gameState);
        // The chapter is set above, before the scene, as setScene needs
        dialog.setScene(Byte.parseByte(getAppProperty("Scene")));
        Display.getDisplay(this).setCurrent(new StoryCanvas(this, gameState, dialog));
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
