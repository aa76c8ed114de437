import static org.junit.Assert.*;

import org.junit.Test;

public class StoryDialogTest {
    private GameState gameState = new GameState();
    private StoryDialog dialog = new StoryDialog(gameState);

    // Counts the pages from the current one to the last, so a dialog opened on its first page
    // gives its length
    private int pagesLeft() {
        int pages = 1;
        while (dialog.advance()) {
            pages++;
        }
        return pages;
    }

    private void open(int chapter, int scene) {
        gameState.chapter = (byte) chapter;
        gameState.phase = 0;
        dialog.setScene((byte) scene);
    }

    @Test
    public void setScenePicksPagesByChapterAndScene() {
        open(3, 4);
        assertEquals(3, pagesLeft());
        open(1, 5);
        assertEquals(7, pagesLeft());
        open(1, 8);
        assertEquals(1, pagesLeft());
        // No scene 4 entry in chapter 2, and no scene 7 at all: the pages of chapter 4, scene 5
        // stay and start again from the first
        open(4, 5);
        dialog.advance();
        open(2, 4);
        assertEquals(11, pagesLeft());
        open(4, 7);
        assertEquals(11, pagesLeft());
    }

    @Test
    public void advanceEndsOnTheLastPage() {
        gameState.running = true;
        open(3, 5);
        assertTrue(dialog.advance());
        assertTrue(dialog.advance());
        assertEquals(0, gameState.phase);
        assertFalse(dialog.advance());
        assertEquals(3, gameState.phase);
        assertTrue(gameState.running);

        open(8, 4);
        assertFalse(dialog.advance());
        assertEquals(3, gameState.phase);
        assertFalse(gameState.running);
    }
}
