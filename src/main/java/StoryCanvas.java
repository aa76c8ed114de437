import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class StoryCanvas extends Canvas {
    private StoryMIDlet midlet;
    private GameState gameState;
    private StoryDialog dialog;

    public StoryCanvas(StoryMIDlet midlet, GameState gameState, StoryDialog dialog) {
        this.midlet = midlet;
        this.gameState = gameState;
        this.dialog = dialog;
        // The dialog draws for the whole 240 by 320 screen
        setFullScreenMode(true);
    }

    protected void paint(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Phase 3 means the dialog has ended and handed control back
        if (gameState.phase != 3) {
            dialog.draw(g);
        }
    }

    // Any key pages on. The end of a scene 4 dialog clears running, which ends the game.
    protected void keyPressed(int keyCode) {
        if (gameState.phase != 3) {
            dialog.advance();
            repaint();
        }
        if (!gameState.running) {
            midlet.notifyDestroyed();
        }
    }
}
