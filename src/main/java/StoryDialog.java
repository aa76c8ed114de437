/*
 * Shows story dialogue one page at a time. setScene picks a table of pages from the scene number
 * and the shared GameState's chapter, then rewinds to the first page. draw renders the current
 * page in a black box at the bottom of a 240 by 320 area. advance steps through the pages and,
 * after the last one, writes phase 3 into GameState, also clearing running when the scene is 4.
 * setScene must run before draw or advance, because pages stays null until a scene and chapter
 * pair assigns it.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Each page is an array of one to three text lines, matching the three-line height of the box that
 * drawBox paints.
 */
public class StoryDialog {
    /**
     * Shared with the caller: chapter is read when choosing pages, and phase and running are
     * written when the dialogue ends.
     */
    private GameState gameState;
    /**
     * Kept after setScene so advance can tell scene 4 apart from the others when the last page is
     * passed.
     */
    private byte scene;
    /**
     * Outer index is the page, inner index the line on that page; replaced wholesale on each
     * setScene.
     */
    private String[][] pages;
    /**
     * Zero-based index into pages, reset by setScene and only increased by advance.
     */
    private byte pageIndex;

    public StoryDialog(GameState gameState) {
        this.gameState = gameState;
    }

    /**
     * Chooses pages with a nested switch: the outer one on the scene (4, 5 or 8), the inner one on
     * gameState.chapter. A scene or chapter not listed assigns nothing, so pages keeps whatever
     * array it held before, and stays null if no earlier call set it.
     */
    public void setScene(byte scene) {
        this.scene = scene;
        // Scene 4 has no case for chapters 2 and 6; scenes 5 and 8 cover chapters 1 through 8.
        switch (this.scene) {
            case 4:
                switch (gameState.chapter) {
                    case 1:
                        this.pages = new String[][]{
                                {"Сид:здесь больше", "и больше монстров в"},
                                {"фронт,нуждаться", "будь более осторожен."}
                        };
                        break;
                    case 3:
                        this.pages = new String[][]{
                                {"Дракон:Хаха,можешь", "верить в смерть", "ты мож.искать здесь,"},
                                {"будь моим служителем тоже Я", "мож.поддерж.вас."},
                                {"Сид: Хахахухаха!!"}
                        };
                        break;
                    case 4:
                        this.pages = new String[][]{
                                {"Сид:Мне кажется", "идти в фронт", "это быть точно так же как Бог"},
                                {"сказал,Я потерял его", "заблуждение? Добрался чтоб найти\n", "конец пути!"}
                        };
                        break;
                    case 5:
                        this.pages = new String[][]{
                                {"Дракон:неосведомлённый смертный,", "как только вы ступаете в", "потеряна долина в смерти"},
                                {"это только вещь", "подождать для тебя."},
                                {"Сид:Если я боюсь", "смерть,Я не должен идти", "это для следущ.времени."},
                                {"Дракон: Тогда,сдохни!!!\n"}
                        };
                        break;
                    case 7:
                        this.pages = new String[][]{
                                {"Сид:Двуручный", "Дракон? Омг! ", "противники очень сильны!"},
                                {"Драгон:Смертный,ты можешь", "победи мою часть сущности,", "но это не выполнимо в"},
                                {"победи меня!"},
                                {"Сид: Мы сильны словом."}
                        };
                        break;
                    case 8:
                        this.pages = new String[][]{
                                {"Поздравляем,Сид.", "Вы Прошли", "устранил врага."}
                        };
                        break;
                }
                break;

            case 5:
                switch (gameState.chapter) {
                    case 1:
                        this.pages = new String[][]{
                                {"Инфо о персонаже:", "Имя:Сид", "Владение:специальные наёмники"},
                                {"Оружие:Двуручный Меч,", "способность вызывать Грозу", "Личность:безнравственная\n"},
                                {"Инструкция по джойстику:", "Клав.2,8:идти вверх и вниз", "Клав4,6:идти влево и вправо"},
                                {"Клав5:обычная атака", "Клав9:Вызов молнии"},
                                {"Кр.бут:Вост. 50% жизни", "Г-бутыл:Даёт 70% магии", "Кольцо:скорость вост.магии увелич."},
                                {"Зол.слиток:Даёт 30 очков", "Клинок:Увеличивает", "силу атаки"},
                                {"Подсказка:ты обязан уничтожить \n", "враги чтоб добраться", "холм песка"}
                        };
                        break;
                    case 2:
                        this.pages = new String[][]{
                                {"Должен убить противников ", "в части ты можешь продолжить", "в мёртвую долину."},
                                {"Будь осторожнее! Противники в", "станьте сильным и больше", "защити эту последн.часть."}
                        };
                        break;
                    case 3:
                        this.pages = new String[][]{
                                {"Здесь яростн.Дракон", "в середине мёртвой долины,", "зачарованные животные в"},
                                {"долина.Не слишком добро,", "они монстры в", "убить их и"},
                                {"уничтожь Дракона."}
                        };
                        break;
                    case 4:
                        this.pages = new String[][]{
                                {"Бог:Никогда мысль что любой", "нужно победить Дракона и ", "иди суда,хаха!"},
                                {"Сид:???Кто ты?"},
                                {"Бог:Я Рафаель,", "Ангел-страж здесь,", "этот мир тоже"},
                                {"введённ.в заблуждение во фронте,", "вы не будете в состоянии к", "следуя руководству однажд"},
                                {"ты сделал это."},
                                {"Сид:Бог? Никогда мысль", "это-я хотел измениться", "чтобы познакомиться Бог, Хой."},
                                {"Бог:Вы должны вернуться,", "это не место для тебя", "долж.войти во фронт."},
                                {"Сид:Звуки хороши,но", "по личн.причине я", "должен идти,плиз"},
                                {"НЕ ОСТАНАВЛИВАЙ МЕНЯ!"},
                                {"Бог:Твоя мечта твоя,твоя", "мож.потерять себя", "заблуждение навсегда."},
                                {"Сид:………."}
                        };
                        break;
                    case 5:
                        this.pages = new String[][]{
                                {"Сид: Кто я?", "чудеса в этом мире,", "Я должен потерять своего"},
                                {"возражаешь!!Тож много монстров", "здесь!вздох…нет выбора но", "идя впереди."}
                        };
                        break;
                    case 6:
                        this.pages = new String[][]{
                                {"Сид:Мне кажется что это не он.", "я победил зло", "Босс здесь,я должен выжить."}
                        };
                        break;
                    case 7:
                        this.pages = new String[][]{
                                {"Бог:Не напомните вам", "теперь вы готовы", "ступил в темноту"},
                                {"Драконье логово, это", "это невыполнимо для тебя", "бежать от пути этого."},
                                {"Все что ты можешь делать is to", "лицо эт."},
                                {"Сид:спасибо тебе мой лорд,", "Я верю я могу это", "убейте этого чёрн.Дракона."}
                        };
                        break;
                    case 8:
                        this.pages = new String[][]{
                                {"Это Долина  здесь", "отдых чёрн.Дракона,"},
                                {"убейте Чёрного Дракона", "тогда мир буит спасён."}
                        };
                        break;
                }
                break;

            case 8:
                switch (gameState.chapter) {
                    case 1:
                        this.pages = new String[][]{
                                {"Поздравляем,Сид.", "Вы Прошли", "устранил врага."}
                        };
                        break;
                    case 2:
                        this.pages = new String[][]{
                                {"Разрушь всё рядом", "окружение и", "продвинуться.\n"}
                        };
                        break;
                    case 3:
                        this.pages = new String[][]{
                                {"Дракон:Не могу поверить", "это я проиграл,", "но твоя надежда никогда…"}
                        };
                        break;
                    case 4:
                        this.pages = new String[][]{
                                {"Кажется что это", "становясь более глубоким…", "продолжать идти!"}
                        };
                        break;
                    case 5:
                        this.pages = new String[][]{
                                {"Дракон:Даже если ты\n", "вам нужн.победить меня,эт"},
                                {"это не выход для тебя ", "побег из этого мира."}
                        };
                        break;
                    case 6:
                        this.pages = new String[][]{
                                {"Пауза.\n"}
                        };
                        break;
                    case 7:
                        this.pages = new String[][]{
                                {"Пауза.\n"}
                        };
                        break;
                    case 8:
                        this.pages = new String[][]{
                                {"Поздравляем это", "вам надо пройти", "реванш дракону,я сохранился"},
                                {"мира.Сейчас, ты", "герой этого мира"}
                        };
                        break;
                }
                break;
        }
        // Runs after every switch, matched or not, so a new scene always starts on its first page.
        pageIndex = 0;
    }

    /**
     * Draws only the page at pageIndex; moving to later pages is left to advance.
     */
    public void draw(Graphics g) {
        drawPage(g, this.pages);
    }

    // Box at the bottom of the screen, three text lines high plus padding
    private void drawBox(Graphics g) {
        // Three font lines plus 6 pixels of padding. For example, a 16-pixel font gives 54, so the
        // box spans rows 266 to 319.
        int boxHeight = TextRenderer.font.getHeight() * 3 + 6;
        g.setColor(0x000000); // Black
        // The fixed 240 and 320 place the box flush with the bottom edge across the full width.
        g.fillRect(0, 320 - boxHeight, 240, boxHeight);
        g.setColor(0xFFFFFF); // White
        // Width and height are one less than the fill, so the outline's right and bottom edges
        // land on the last filled column and row instead of one pixel past them.
        g.drawRect(0, 320 - boxHeight, 240 - 1, boxHeight - 1);
    }

    /**
     * Paints the box first so the text is drawn over the black fill rather than under it.
     */
    private void drawPage(Graphics g, String[][] pages) {
        drawBox(g);
        // Throws if pageIndex is outside pages; advance keeps it below pages.length, and setScene
        // resets it to 0.
        String[] pageLines = pages[pageIndex];
        // Starts the text one pixel above the space three lines would fill at the bottom. With a
        // 16-pixel font this is row 271, five rows below the box top at 266.
        int textY = 320 - (TextRenderer.font.getHeight() * 3) - 1;
        // Passes 0 and the page's line count, so every line of the current page is handed over.
        // Some strings carry a trailing newline character, which is passed through as part of the
        // line.
        TextRenderer.drawLines(g, pageLines, 0, pageLines.length, textY, TextRenderer.font);
    }

    /**
     * Returns true when another page is now showing, and false when the dialogue has finished.
     * With three pages the calls return true, true, then false, and pageIndex stays at 2 after the
     * last call.
     */
    public boolean advance() {
        // The comparison uses pages.length - 1 so the index never moves past the last page.
        if (pageIndex < pages.length - 1) {
            pageIndex++;
            return true;
        } else {
            // Scene 4 additionally sets running to false before handing over phase 3; the other
            // scenes change only the phase.
            if (scene == 4) {
                gameState.running = false;
                gameState.phase = 3;
                return false;
            } else {
                // Phase 3 is written on every finished dialogue, so the caller gets the same phase
                // change whichever scene was shown.
                gameState.phase = 3;
                return false;
            }
        }
    }
}
