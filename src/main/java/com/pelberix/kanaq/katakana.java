/*
 * Runs a katakana quiz screen: one button shows a random katakana and nine buttons show romaji.
 * Tapping the romaji that matches the shown character plays its sound and loads a new round one
 * second later. populate picks the question and the nine answers, writing each into both a button
 * label and a field (Question, A1 to A9). The tap handlers read those fields back, so the fields
 * must be refreshed together with the labels. A wrong tap plays a shared error sound and leaves
 * the round unchanged. onCreate builds the first round and then requests a banner ad.
 */
package com.pelberix.kanaq;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class katakana extends AppCompatActivity {

    /**
     * Romaji of the katakana on the question button, set by populate and compared against the
     * tapped answer. It stays empty only until the first populate runs.
     */
    public String Question = "";
    /**
     * Romaji shown on button1 through button9, A1 for button1 up to A9 for button9. populate sets
     * each in step with its button text, so the click handlers can validate without reading the
     * views.
     */
    public String A1 = "";
    public String A2 = "";
    public String A3 = "";
    public String A4 = "";
    public String A5 = "";
    public String A6 = "";
    public String A7 = "";
    public String A8 = "";
    public String A9 = "";

    /**
     * Each pair is {kana, romaji}. The romaji is both the text compared in validate and the raw
     * resource name used for sound, save "do", a Java keyword, whose sound is d0. populate draws
     * every index with nextInt(kana.length).
     */
    public String[][] kana = {{"ア", "a"}, {"イ", "i"}, {"ウ", "u"}, {"エ", "e"}, {"オ", "o"},
            {"カ", "ka"}, {"キ", "ki"}, {"ク", "ku"}, {"ケ", "ke"}, {"コ", "ko"},
            {"サ", "sa"}, {"シ", "shi"}, {"ス", "su"}, {"セ", "se"}, {"ソ", "so"},
            {"タ", "ta"}, {"チ", "chi"}, {"ツ", "tsu"}, {"テ", "te"}, {"ト", "to"},
            {"ナ", "na"}, {"ニ", "ni"}, {"ヌ", "nu"}, {"ネ", "ne"}, {"ノ", "no"},
            {"ハ", "ha"}, {"ヒ", "hi"}, {"フ", "fu"}, {"ヘ", "he"}, {"ホ", "ho"},
            {"マ", "ma"}, {"ミ", "mi"}, {"ム", "mu"}, {"メ", "me"}, {"モ", "mo"},
            {"ヤ", "ya"}, {"ユ", "yu"}, {"ヨ", "yo"},
            {"ラ", "ra"}, {"リ", "ri"}, {"ル", "ru"}, {"レ", "re"}, {"ロ", "ro"},
            {"ワ", "wa"}, {"ヲ", "wo"},
            {"ン", "n"}, {"ガ", "ga"}, {"ギ", "gi"}, {"グ", "gu"}, {"ゲ", "ge"},
            {"ゴ", "go"}, {"ザ", "za"}, {"ジ", "ji"}, {"ズ", "zu"}, {"ゼ", "ze"},
            {"ゾ", "zo"}, {"ダ", "da"}, {"ヂ", "ji"}, {"ヅ", "zu"}, {"デ", "de"},
            {"ド", "do"}, {"バ", "ba"}, {"ビ", "bi"}, {"ブ", "bu"}, {"ベ", "be"},
            {"ボ", "bo"}, {"パ", "pa"}, {"ピ", "pi"}, {"プ", "pu"}, {"ペ", "pe"},
            {"ポ", "po"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_katakana);

        // setContentView must run first, since populate looks up the question and answer buttons
        // by id and would get null views before the layout is set.
        populate();


        // The ad is requested after the first round is on screen, and nothing else in this
        // activity reads mAdView.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Replays the sound of the current question by mapping Question to a raw resource name. For
     * example, Question "shi" looks up raw resource shi, while "do" looks up d0. getIdentifier
     * returns 0 when no such resource exists, and then nothing plays.
     */
    public void qonclick(View v) {
        // Play the sound for the current question, if one exists
        String qsnd = Question.equals("do") ? "d0" : Question;
        int resID = getResources().getIdentifier(qsnd, "raw", this.getPackageName());
        if (resID != 0) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, resID);

            // Each tap creates its own player, and this listener releases it once playback ends,
            // so overlapping taps each hold a player until their sound finishes.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });

            mediaPlayer.start();
        }

    }

    /**
     * The nine button handlers differ only in which field they pass. Each passes the romaji
     * captured for its button at populate time, not the button's current text.
     */
    public void b1onclick(View v) {
        validate(A1, Question);
    }

    public void b2onclick(View v) {
        validate(A2, Question);
    }

    public void b3onclick(View v) {
        validate(A3, Question);
    }

    public void b4onclick(View v) {
        validate(A4, Question);
    }

    public void b5onclick(View v) {
        validate(A5, Question);
    }

    public void b6onclick(View v) {
        validate(A6, Question);
    }

    public void b7onclick(View v) {
        validate(A7, Question);
    }

    public void b8onclick(View v) {
        validate(A8, Question);
    }

    public void b9onclick(View v) {
        validate(A9, Question);
    }

    /**
     * Builds a new round. All ten draws are independent, so answers can repeat among themselves;
     * for example, two buttons may both read "ka". Labels and fields are written together so a tap
     * validates against what the button shows.
     */
    public void populate() {
        Question = "";

        Button qbtn = findViewById(R.id.question);
        // A new Random is made for each draw. nextInt(kana.length) yields 0 to kana.length-1, so
        // every drawn index is a valid row.
        Random qrand = new Random();
        int ranQ = qrand.nextInt(kana.length);
        // The question button shows the katakana from column 0, while Question keeps its romaji
        // from column 1.
        qbtn.setText(kana[ranQ][0]);
        Question = String.valueOf(kana[ranQ][1]);

        Button a1btn = findViewById(R.id.button1);
        Random a1rand = new Random();
        int rana1 = a1rand.nextInt(kana.length);
        a1btn.setText(kana[rana1][1]);
        A1 = String.valueOf(kana[rana1][1]);

        Button a2btn = findViewById(R.id.button2);
        Random a2rand = new Random();
        int rana2 = a2rand.nextInt(kana.length);
        a2btn.setText(kana[rana2][1]);
        A2 = String.valueOf(kana[rana2][1]);

        Button a3btn = findViewById(R.id.button3);
        Random a3rand = new Random();
        int rana3 = a3rand.nextInt(kana.length);
        a3btn.setText(kana[rana3][1]);
        A3 = String.valueOf(kana[rana3][1]);

        Button a4btn = findViewById(R.id.button4);
        Random a4rand = new Random();
        int rana4 = a4rand.nextInt(kana.length);
        a4btn.setText(kana[rana4][1]);
        A4 = String.valueOf(kana[rana4][1]);

        Button a5btn = findViewById(R.id.button5);
        Random a5rand = new Random();
        int rana5 = a5rand.nextInt(kana.length);
        a5btn.setText(kana[rana5][1]);
        A5 = String.valueOf(kana[rana5][1]);

        Button a6btn = findViewById(R.id.button6);
        Random a6rand = new Random();
        int rana6 = a6rand.nextInt(kana.length);
        a6btn.setText(kana[rana6][1]);
        A6 = String.valueOf(kana[rana6][1]);

        Button a7btn = findViewById(R.id.button7);
        Random a7rand = new Random();
        int rana7 = a7rand.nextInt(kana.length);
        a7btn.setText(kana[rana7][1]);
        A7 = String.valueOf(kana[rana7][1]);

        Button a8btn = findViewById(R.id.button8);
        Random a8rand = new Random();
        int rana8 = a8rand.nextInt(kana.length);
        a8btn.setText(kana[rana8][1]);
        A8 = String.valueOf(kana[rana8][1]);

        Button a9btn = findViewById(R.id.button9);
        Random a9rand = new Random();
        int rana9 = a9rand.nextInt(kana.length);
        a9btn.setText(kana[rana9][1]);
        A9 = String.valueOf(kana[rana9][1]);

        // Makes sure the correct romaji is on screen. inject picks a slot from 1 to 9, and that
        // slot is overwritten with the question's romaji only when none of the nine labels already
        // equals it. Example: if Question is "ke" and button4 already reads "ke", nothing changes.
        // If no button reads "ke" and inject is 7, button7 and A7 become "ke". Either way at least
        // one button carries the answer.
        Random injecta = new Random();
        int inject = injecta.nextInt(9) + 1; //a random number from 1 to 9

        switch (inject) {
            case 1:
                // The nine checks compare the question romaji with each label's current text. When
                // they all differ, the overwrite replaces a randomly chosen distractor, so that
                // distractor drops out of the round.
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a1btn.setText(kana[ranQ][1]);
                    A1 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 2:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a2btn.setText(kana[ranQ][1]);
                    A2 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 3:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a3btn.setText(kana[ranQ][1]);
                    A3 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 4:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a4btn.setText(kana[ranQ][1]);
                    A4 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 5:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a5btn.setText(kana[ranQ][1]);
                    A5 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 6:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a6btn.setText(kana[ranQ][1]);
                    A6 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 7:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a7btn.setText(kana[ranQ][1]);
                    A7 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 8:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a8btn.setText(kana[ranQ][1]);
                    A8 = String.valueOf(kana[ranQ][1]);
                }
                break;
            case 9:
                if (!kana[ranQ][1].equals(a1btn.getText()) && !kana[ranQ][1].equals(a2btn.getText()) && !kana[ranQ][1].equals(a3btn.getText()) && !kana[ranQ][1].equals(a4btn.getText()) && !kana[ranQ][1].equals(a5btn.getText()) && !kana[ranQ][1].equals(a6btn.getText()) && !kana[ranQ][1].equals(a7btn.getText()) && !kana[ranQ][1].equals(a8btn.getText()) && !kana[ranQ][1].equals(a9btn.getText())) {
                    a9btn.setText(kana[ranQ][1]);
                    A9 = String.valueOf(kana[ranQ][1]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compares by romaji text, so any button whose text equals Question counts. Because ヂ and ジ
     * share "ji" and ヅ and ズ share "zu", a question of ヂ is answered by any button reading "ji",
     * whether that button was drawn from ヂ or ジ. The Question parameter shadows the field; the
     * handlers pass the field itself.
     */
    public void validate(String Answer, String Question) {
        if (Answer.equals(Question)) {
            // Play the sound for the correct answer, if one exists
            String snd = Answer.equals("do") ? "d0" : Answer;
            int resID = getResources().getIdentifier(snd, "raw", this.getPackageName());
            if (resID != 0) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, resID);

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }
                });

                mediaPlayer.start();
            }
            // The next round is built one second later on the main thread, giving the sound time
            // to start. Until then the old round stays tappable, and each further correct tap
            // schedules another populate.
            Handler handler1 = new Handler();
            handler1.postDelayed(new Runnable() {
                @Override
                public void run() {
                    populate();
                }
            }, 1000);
        } else {

            // A wrong answer plays the raw resource wrng if it exists and does not call populate,
            // so the player keeps trying on the same round.
            String wsnd = "wrng";
            int resID = getResources().getIdentifier(wsnd, "raw", this.getPackageName());
            if (resID != 0) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, resID);

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }
                });

                mediaPlayer.start();
            }
        }
    }
}
