/*
 * Drives both kana quizzes under Robolectric, reading their public kana table and Question field
 * by reflection and judging sounds from the MediaPlayers that the setup hook records. Round checks
 * compare the kana on the question button with Question and look for it among the nine choices.
 * Timing checks advance the main looper by hand to see when a round is redrawn.
 */
package com.pelberix.kanaq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Every job runs on both quizzes, MainActivity (hiragana) and katakana, through one helper each. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * answer scans these ids in this order and returns the first button that fits.
     */
    private static final int[] ANSWERS = {R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    /**
     * JUnit makes a new QuizTest per test, so this holds only the current test's players, oldest
     * first.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The host's part: media info for every sound, and a record of each player made. */
    @Before
    public void recordPlayers() {
        // ShadowMediaPlayer rejects a data source it has no MediaInfo for; giving an empty
        // MediaInfo for every source lets any raw sound be set and started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void everyReadingOfBothTablesAndWrngHasASound() {
        Context app = RuntimeEnvironment.getApplication();
        // wrng is the sound played after a wrong choice, so it is checked along with the readings.
        List<String> names = new ArrayList<>(List.of("wrng"));
        // Plain constructors run only the field initialisers, which is enough to read each kana
        // table without an activity lifecycle; row[1] is the romaji.
        for (String[][] table : new String[][][] {new MainActivity().kana, new katakana().kana}) {
            for (String[] row : table) {
                names.add(sound(row[1]));
            }
        }
        for (String name : names) {
            // getIdentifier gives 0 when no raw resource has that name; the name serves as the
            // failure message.
            assertNotEquals(name, 0, app.getResources().getIdentifier(name, "raw", app.getPackageName()));
        }
    }

    @Test
    public void hiraganaQuestionTapPlaysItsSound() throws Exception {
        questionTapPlaysItsSound(MainActivity.class);
    }

    @Test
    public void katakanaQuestionTapPlaysItsSound() throws Exception {
        questionTapPlaysItsSound(katakana.class);
    }

    @Test
    public void hiraganaOpensWithRound() throws Exception {
        opensWithRound(MainActivity.class);
    }

    @Test
    public void katakanaOpensWithRound() throws Exception {
        opensWithRound(katakana.class);
    }

    @Test
    public void hiraganaRightChoiceBringsNewRoundOneSecondLater() throws Exception {
        rightChoiceBringsNewRoundOneSecondLater(MainActivity.class);
    }

    @Test
    public void katakanaRightChoiceBringsNewRoundOneSecondLater() throws Exception {
        rightChoiceBringsNewRoundOneSecondLater(katakana.class);
    }

    @Test
    public void hiraganaWrongChoiceKeepsRound() throws Exception {
        wrongChoiceKeepsRound(MainActivity.class);
    }

    @Test
    public void katakanaWrongChoiceKeepsRound() throws Exception {
        wrongChoiceKeepsRound(katakana.class);
    }

    private void opensWithRound(Class<? extends Activity> screen) throws Exception {
        Activity quiz = Robolectric.buildActivity(screen).setup().get();
        assertRound(quiz);
        assertEquals("Ad", ((TextView) quiz.findViewById(R.id.adView)).getText().toString());
    }

    private void questionTapPlaysItsSound(Class<? extends Activity> screen) throws Exception {
        Activity quiz = Robolectric.buildActivity(screen).setup().get();
        quiz.findViewById(R.id.question).performClick();
        assertPlaying(quiz, question(quiz));
    }

    private void rightChoiceBringsNewRoundOneSecondLater(Class<? extends Activity> screen) throws Exception {
        Activity quiz = Robolectric.buildActivity(screen).setup().get();
        Button question = quiz.findViewById(R.id.question);
        String romaji = question(quiz);
        // Blanking the text marks the screen, so a later non-blank value proves that a new round
        // redrew it.
        question.setText("");
        answer(quiz, true).performClick();
        assertPlaying(quiz, romaji);

        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At 999 ms the text must still be blank, because the next round may not come early.
        looper.idleFor(Duration.ofMillis(999));
        assertEquals("", question.getText().toString());
        // The last millisecond completes the one-second delay, so the round must now be drawn; its
        // Question may repeat the old one.
        looper.idleFor(Duration.ofMillis(1));
        assertRound(quiz);
    }

    private void wrongChoiceKeepsRound(Class<? extends Activity> screen) throws Exception {
        Activity quiz = Robolectric.buildActivity(screen).setup().get();
        Button question = quiz.findViewById(R.id.question);
        String romaji = question(quiz);
        question.setText("");
        answer(quiz, false).performClick();
        assertPlaying(quiz, "wrng");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // State END means the first player made in this test has been released within those two
        // seconds.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals("", question.getText().toString());
        assertEquals(romaji, question(quiz));
    }

    /** The question button shows a kana whose romaji is Question, and a choice shows that romaji. */
    private static void assertRound(Activity quiz) throws Exception {
        String shown = ((Button) quiz.findViewById(R.id.question)).getText().toString();
        String romaji = null;
        // The loop has no break, so a kana listed twice takes the last row's romaji. A shown text
        // that matches no row leaves null, which fails against Question.
        for (String[] row : (String[][]) quiz.getClass().getField("kana").get(quiz)) {
            if (row[0].equals(shown)) {
                romaji = row[1];
            }
        }
        assertEquals(romaji, question(quiz));
        assertNotNull(answer(quiz, true));
    }

    /** The last player made plays the raw sound of that romaji, or of wrng. */
    private void assertPlaying(Activity quiz, String romaji) {
        // Only the newest player is checked, so earlier sounds in the test do not matter.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(quiz.getResources().getIdentifier(sound(romaji), "raw", quiz.getPackageName()), player.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /** The quizzes' sound name for a romaji: "do" can't name a resource, so its sound is d0. */
    private static String sound(String romaji) {
        return romaji.equals("do") ? "d0" : romaji;
    }

    private static String question(Activity quiz) throws Exception {
        // Both activities must expose a public field named Question holding a String; otherwise
        // getField or the cast throws and the test errors.
        return (String) quiz.getClass().getField("Question").get(quiz);
    }

    /** The first of button1 to button9 whose romaji is, or is not, the question's. */
    private static Button answer(Activity quiz, boolean right) throws Exception {
        for (int id : ANSWERS) {
            Button choice = quiz.findViewById(id);
            // Comparing the match with right lets one loop find either a correct or a wrong
            // choice; Question is reread by reflection for each button.
            if (choice.getText().toString().equals(question(quiz)) == right) {
                return choice;
            }
        }
        return null;
    }
}
