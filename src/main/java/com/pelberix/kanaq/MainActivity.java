/*
 * Runs a quiz that asks for the romaji reading of a hiragana prompt. populate draws a random kana
 * for the question button and a random reading for each of nine answer buttons, and keeps the
 * readings in Question and A1 to A9. Each answer button's handler passes its own field to
 * validate. On a match, validate plays that reading's raw sound and calls populate again one
 * second later; on a mismatch it plays "wrng" and the round stays. qonclick replays the prompt's
 * sound. validate reads only the fields, never the button text, so populate must write each field
 * together with its button.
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

public class MainActivity extends AppCompatActivity {

    /**
     * Holds the prompt's romaji, not its kana. It is both the answer key and the raw sound
     * resource name, save "do", whose sound is d0.
     */
    public String Question = "";
    /**
     * A1 to A9 hold the romaji shown on button1 to button9, in that order; populate sets each one
     * together with its button's text, and b1onclick to b9onclick pass the matching field to
     * validate.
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
     * Each row is {kana, romaji}. populate draws every index with nextInt(kana.length). Romaji are
     * not unique ("ji" and "zu" each appear twice), so a choice matches any kana that shares its
     * reading.
     */
    public String[][] kana = {

            {"あ", "a"},{"い", "i"},{"う", "u"},{"え", "e"},{"お", "o"},
                {"か", "ka"},{"き", "ki"},{"く", "ku"},{"け", "ke"},{"こ", "ko"},
                {"さ", "sa"},{"し", "shi"},{"す", "su"},{"せ", "se"},{"そ", "so"},
                {"た", "ta"},{"ち", "chi"},{"つ", "tsu"},{"て", "te"},{"と", "to"},
                {"な", "na"},{"に", "ni"},{"ぬ", "nu"},{"ね", "ne"},{"の", "no"},
                {"は", "ha"},{"ひ", "hi"},{"ふ", "fu"},{"へ", "he"},{"ほ", "ho"},
                {"ま", "ma"},{"み", "mi"},{"む", "mu"},{"め", "me"},{"も", "mo"},
                {"や", "ya"},{"ゆ", "yu"},{"よ", "yo"},
                {"ら", "ra"},{"り", "ri"},{"る", "ru"},{"れ", "re"},{"ろ", "ro"},
                {"わ", "wa"},{"を", "wo"},{"ん", "n"},
                {"が", "ga"},{"ぎ", "gi"},{"ぐ", "gu"},{"げ", "ge"},{"ご", "go"},
                {"ざ", "za"},{"じ", "ji"},{"ず", "zu"},{"ぜ", "ze"},{"ぞ", "zo"},
                {"だ", "da"},{"ぢ", "ji"},{"づ", "zu"},{"で", "de"},{"ど", "do"},
                {"ば", "ba"},{"び", "bi"},{"ぶ", "bu"},{"べ", "be"},{"ぼ", "bo"},
                {"ぱ", "pa"},{"ぴ", "pi"},{"ぷ", "pu"},{"ぺ", "pe"},{"ぽ", "po"}
                 };

    /**
     * populate calls findViewById, so it must run after setContentView; run before it, the buttons
     * are not found and the first setText call fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        populate();

        // Requests a banner ad for the adView in the layout with a default AdRequest; the quiz
        // does not wait for the ad to load.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }



    /**
     * Plays the current prompt's reading. It finds the raw resource by name, so a reading with no
     * sound file yields id 0 and the tap does nothing.
     */
    public void qonclick (View v){

        String qsnd =  Question.equals("do") ? "d0" : Question;
        int resID=getResources().getIdentifier(qsnd, "raw", getPackageName());

        if (resID != 0) {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, resID);
            // Each tap creates a new MediaPlayer, so quick repeated taps can overlap; each player
            // releases itself when its own playback ends.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }

            });
            mediaPlayer.start();
        }

    }




    /**
     * The nine handlers differ only in which field they pass. Question changes only when populate
     * runs, so a tap in the second after a correct answer is still checked against the old prompt.
     */
    public void b1onclick (View v){
        validate(A1, Question);
    }

    public void b2onclick (View v){
        validate(A2, Question);
    }

    public void b3onclick (View v){
        validate(A3, Question);
    }

    public void b4onclick (View v){
        validate(A4, Question);
    }

    public void b5onclick (View v){
        validate(A5, Question);
    }

    public void b6onclick (View v){
        validate(A6, Question);
    }

    public void b7onclick (View v){
        validate(A7, Question);
    }

    public void b8onclick (View v){
        validate(A8, Question);
    }

    public void b9onclick (View v){
        validate(A9, Question);
    }




    /**
     * Builds one round: one prompt draw, nine independent answer draws, then at most one overwrite
     * that makes sure the prompt's reading is on some button.
     */
    public void populate(){

        Question ="";

        int ranQ;
        int a1;
        int a2;
        int a3;
        int a4;
        int a5;
        int a6;
        int a7;
        int a8;
        int a9;

        Button qbtn = findViewById(R.id.question);

        // A fresh Random for each draw; nextInt(kana.length) gives an index from 0 to 70 across
        // the 71 rows, uniformly.
        Random qrand  = new Random();
        ranQ = qrand.nextInt(kana.length);

        // The question button shows the kana, column 0, while Question keeps its romaji, column 1,
        // as the answer key.
        qbtn.setText(kana[ranQ][0]);
        Question = String.valueOf(kana[ranQ][1]);


        // The draws do not exclude each other, so two buttons can show the same reading, and the
        // correct reading can already be on a button by chance.
        Button a1btn = findViewById(R.id.button1);
        Random a1rand  = new Random();
        a1 = a1rand.nextInt(kana.length);

        a1btn.setText(kana[a1][1]);
        A1 = String.valueOf(kana[a1][1]);

        Button a2btn = findViewById(R.id.button2);
        Random a2rand  = new Random();
        a2 = a2rand.nextInt(kana.length);

        a2btn.setText(kana[a2][1]);
        A2 = String.valueOf(kana[a2][1]);

        Button a3btn = findViewById(R.id.button3);
        Random a3rand  = new Random();
        a3 = a3rand.nextInt(kana.length);

        a3btn.setText(kana[a3][1]);
        A3 = String.valueOf(kana[a3][1]);

        Button a4btn = findViewById(R.id.button4);
        Random a4rand  = new Random();
        a4 = a4rand.nextInt(kana.length);

        a4btn.setText(kana[a4][1]);
        A4 = String.valueOf(kana[a4][1]);

        Button a5btn = findViewById(R.id.button5);
        Random a5rand  = new Random();
        a5 = a5rand.nextInt(kana.length);

        a5btn.setText(kana[a5][1]);
        A5 = String.valueOf(kana[a5][1]);

        Button a6btn = findViewById(R.id.button6);
        Random a6rand  = new Random();
        a6 = a6rand.nextInt(kana.length);

        a6btn.setText(kana[a6][1]);
        A6 = String.valueOf(kana[a6][1]);

        Button a7btn = findViewById(R.id.button7);
        Random a7rand  = new Random();
        a7 = a7rand.nextInt(kana.length);

        a7btn.setText(kana[a7][1]);
        A7 = String.valueOf(kana[a7][1]);

        Button a8btn = findViewById(R.id.button8);
        Random a8rand  = new Random();
        a8 = a8rand.nextInt(kana.length);

        a8btn.setText(kana[a8][1]);
        A8 = String.valueOf(kana[a8][1]);

        Button a9btn = findViewById(R.id.button9);
        Random a9rand  = new Random();
        a9 = a9rand.nextInt(kana.length);

        a9btn.setText(kana[a9][1]);
        A9 = String.valueOf(kana[a9][1]);

        Random injecta = new Random();
        // nextInt(9) gives 0 to 8, so adding 1 makes it match the case labels 1 to 9; each value
        // chooses the button that may be overwritten.
        int inject = injecta.nextInt(9)+1;

        switch (inject){
            case 1 :


                // Overwrites the chosen button only if no button already shows the prompt's
                // reading. Example: ranQ is 52 (じ, "ji") and a4 drew 57 (ぢ, also "ji"), so "ji" is
                // already shown and nothing is replaced. In either case the reading ends up on at
                // least one button.
                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    // The button text and the A field are set together so that validate, which
                    // reads only the field, agrees with what the player sees.
                    a1btn.setText(kana[ranQ][1]);
                    A1 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 2 :

                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a2btn.setText(kana[ranQ][1]);
                    A2 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 3 :

                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a3btn.setText(kana[ranQ][1]);
                    A3 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 4 :

                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a4btn.setText(kana[ranQ][1]);
                    A4 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 5 :
                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a5btn.setText(kana[ranQ][1]);
                    A5 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 6 :
                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a6btn.setText(kana[ranQ][1]);
                    A6 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 7 :
                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a7btn.setText(kana[ranQ][1]);
                    A7 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 8 :

                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a8btn.setText(kana[ranQ][1]);
                    A8 = String.valueOf(kana[ranQ][1]);
                }
                break;

            case 9 :
                if( !( (kana[ranQ][1].equals(a1btn.getText())) || (kana[ranQ][1].equals(a2btn.getText())) || (kana[ranQ][1].equals(a3btn.getText())) || (kana[ranQ][1].equals(a4btn.getText())) || (kana[ranQ][1].equals(a5btn.getText())) || (kana[ranQ][1].equals(a6btn.getText())) || (kana[ranQ][1].equals(a7btn.getText())) || (kana[ranQ][1].equals(a8btn.getText())) || (kana[ranQ][1].equals(a9btn.getText())) ) ){
                    a9btn.setText(kana[ranQ][1]);
                    A9 = String.valueOf(kana[ranQ][1]);
                }
                break;
        }


    } // / / / / / / / / / VALIDATE  / / / / / / / /

    /**
     * Compares romaji, not kana, so any kana with the same reading counts. Example: prompt ぢ has
     * the answer "ji", and a "ji" drawn from じ matches it. The parameter Question hides the field;
     * the handlers pass the field, so both hold the same value.
     */
    public void validate (String Answer, String Question){

        if (Answer.equals(Question) ) {

            // A correct answer plays the same sound that qonclick plays for this reading, using
            // the same "d0" mapping.
            String snd = Answer.equals("do") ? "d0" : Answer;
            int resID=getResources().getIdentifier(snd, "raw", getPackageName());
            if (resID != 0) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, resID);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }

                });
                mediaPlayer.start();
            }

            // The no-argument Handler posts to the thread that called validate, here the UI thread
            // from the click. populate then runs after 1000 ms, so the new round comes a second
            // after the sound starts instead of at once.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                public void run() {

                    populate();
                }
            }, 1000);


        }

        else {
            // A wrong choice only plays the "wrng" sound when that resource exists; the buttons
            // and Question stay as they are, so the player can try again.
            String wsnd = "wrng";
            int resID = getResources().getIdentifier(wsnd, "raw", getPackageName());
            if (resID != 0) {
                MediaPlayer mediaPlayer = MediaPlayer.create(this, resID);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }
                });
                mediaPlayer.start();
            }}


    }
}
