/*
 * Shows one question whose answer is five digits, typed on an on-screen keypad into cells
 * partView11 to partView15 and checked against expected digits held in partView16 to partView20.
 * onCreate reads the progress passed in as Intent extras, loads the question list either by course
 * or by an id list, and fills the cells from the question's parts text. The validate button grades
 * the cells, colours them, plays a voice clip, and updates either the score or the wrong-answer
 * lists. The next button records a question that was never validated as unanswered. It then
 * advances, or starts a new round made of the unanswered ids, and opens the activity for the next
 * question's type, forwarding all state as extras.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.data.Question;
import app.data.QuestionDatabase;

import java.util.List;
import java.util.Locale;

public class Operation1Activity extends AppCompatActivity {
    /**
     * Progress state that travels between question screens as string extras. nonRepondu1, 2, 3 and
     * 5 are comma-separated ids of questions left unanswered, one list per round. toutRepondu is
     * the round code, which the next button moves on at the end of each list. requete is the
     * comma-separated id list of the current round; an empty value makes onCreate load the whole
     * course instead. fausseRep1 and fausseRep2 collect ids answered wrongly, and condFausseRep
     * chooses which of the two is used.
     */
    public String requete = "",
            nonRepondu1 = "", nonRepondu2 = "", nonRepondu3 = "", nonRepondu4 = "", nonRepondu5 = "", discipline = "", condFausseRep = "0", fausseRep1 = "", fausseRep2 = "", fausseReponses = "", questionNonRepondu = "", toutRepondu = "0";
    /**
     * Replaced by a new instance in onCreate once the content view is set; both instances are
     * built with this activity as context.
     */
    public QuestionDatabase questionDatabase = new QuestionDatabase(this);
    /**
     * Keypad keys. Each writes its digit into the rightmost empty answer cell, and all of them are
     * disabled after validation.
     */
    public Button digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, digitButton0;
    public TextView readingView, headerView, questionView, operationView;
    /**
     * Questions of the current round, indexed by passe; the next button replaces the list with a
     * fresh query when a round ends.
     */
    public List<Question> questions;
    /**
     * partView1 to partView10 show parts segments 0 to 9, and partView16 to partView20 hold the
     * expected digits from segments 10 to 14. partView11 to partView15 are the answer cells: the
     * keypad and delete key write them, and validate recolours them.
     */
    public TextView partView1, partView2, partView3, partView4, partView5, partView6, partView7, partView8, partView9, partView10, partView11, partView12, partView13, partView14, partView15, partView16, partView17, partView18,
            partView19, partView20;
    /**
     * yesImage shows the right or wrong mark after grading. validateImage grades, deleteImage
     * clears one digit, and nextImage moves on to the next question.
     */
    public ImageView yesImage, validateImage, deleteImage, nextImage;
    /**
     * Segments of the current question's parts text. onCreate reads indexes 0 to 14, so fewer than
     * fifteen segments throws ArrayIndexOutOfBoundsException.
     */
    public String[] splitAnswers;
    /**
     * point becomes 1 when validate runs and returns to 0 on next, which is how next spots a
     * question that was never validated. passe is the index of the shown question in questions.
     * activeState is never changed in this class, so each setEnabled(activeState != 0) call
     * disables its view. dazjawab grows by 5 on every validation.
     */
    public Integer point = 0, dazjawab = 0, passe = 0, activeState = 0;
    /**
     * encouragement picks the voice clip for a right answer; it runs from 3 to 35 and wraps back
     * to 3. nonCount picks one of three clips for a wrong answer and cycles 0, 1, 2. Both arrive
     * as extras and fall back to 3 and 0.
     */
    public Integer score = 0, nonCount = 0, encouragement = 3, answered1 = 0, answered3 = 0, answered4 = 0, answered5 = 0, answered6 = 0, answered7 = 0, answered8 = 0,
            answered9 = 0, answered10 = 0, stepCount;
    /**
     * Holds the last clip played. Next releases it, and the wrong-answer path releases it before
     * creating another.
     */
    public MediaPlayer mediaPlayer;
    public TextToSpeech tts;

    /**
     * Turns a comma-separated id text into the body of an SQL IN list. Each part is trimmed and
     * blank parts are dropped. A part that is an optionally negative whole number is written bare;
     * any other part is wrapped in single quotes with inner quotes doubled, so it stays one
     * literal. Example: " 12, ,7,a'b" gives 12,7,'a''b'. An empty or all-blank input gives an
     * empty string.
     */
    private static String idList(String ids) {
        StringBuilder sb = new StringBuilder();
        // split drops trailing empty pieces. The empty pieces it keeps, such as the one from a
        // leading comma, are skipped by the isEmpty test.
        for (String id : ids.split(",")) {
            String v = id.trim();
            if (v.isEmpty()) continue;
            // A comma goes before every item except the first, so skipped blank parts never leave
            // doubled commas.
            if (sb.length() > 0) sb.append(',');
            // matches tests the whole string, so 12a is quoted as text while -3 is written as a
            // number.
            if (v.matches("-?\\d+")) sb.append(v);
            else sb.append('\'').append(v.replace("'", "''")).append('\'');
        }
        return sb.toString();
    }
    /**
     * Saves the counters, activeState and the id list of the current round under fixed keys, for
     * when the system may destroy the activity, such as on a configuration change.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("dazjawabmoi", dazjawab);
        savedInstanceState.putInt("passemoi", passe);
        savedInstanceState.putInt("scoremoi", score);
        savedInstanceState.putInt("activemoi", activeState);
        savedInstanceState.putString("Requetemoi", requete);
    }
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
         int savedActiveState = savedInstanceState.getInt("activemoi");
         int savedScore = savedInstanceState.getInt("scoremoi");
         int savedPasse = savedInstanceState.getInt("passemoi");
         int savedRequete = savedInstanceState.getInt("Requetemoi");
    }
    /**
     * Opens ChoixLangueActivity without calling super, so back does not finish this screen; it
     * stays in the task underneath the new one.
     */
    @Override
    public void onBackPressed(){
        Intent i = new Intent(getApplicationContext(), ChoixLangueActivity.class);
        startActivity(i);
    }
    /**
     * The window flags, portrait lock and locale are set before super.onCreate and setContentView,
     * so the layout is inflated with them already in place. Extras are read next, then the
     * question list is loaded. After that the views are bound and filled for index passe, and the
     * key listeners are attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Locks the screen to portrait, so turning the device does not switch this layout to
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Locale locale;
        String lang = "fr";
        locale = new Locale(lang);
        // Sets French as the default locale and pushes it into the base context's resources, so
        // resource lookups for this screen use French qualifiers where they exist.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        String[] wawze = {"More efforts ", "Pay atention to your mistakes", "Excellent job", "Good", "well done !", "Good work", " Amazing", "Excellent job", "Fantastic ", "Perfect", "So Good", "Perfect work", "Very good", " Keep going", "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going",
                "Excellant", "Good", "well done", "Good work", " You are the best", "Waw, You are right ", "Perfect",
                "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going",
                "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going",
                "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going",
                "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going",
                "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going"};
        // Each extra below is read through get(...).toString() inside a try. A missing extras
        // bundle or key throws NullPointerException, and a non-numeric value throws
        // NumberFormatException; both fall back to the default in the catch. Example: no
        // Encouragement extra gives 3, and a Score of "abc" gives 0.
        try{encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        }catch (Exception ex){ encouragement= 3; }
        // non carries the wrong-answer clip index. The operation screens are opened without it, so
        // when the next screen is this class, nonCount starts again at 0.
        try{ nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString());
        }catch (Exception ex){ nonCount= 0;
        }
        try{score = Integer.parseInt(getIntent().getExtras().get("Score").toString());}
        catch (Exception ex){ score= 0;
        }
        try{discipline=  getIntent().getExtras().get("DISCIPLINE").toString();}
        catch (Exception ex){ discipline= "";
        }try{condFausseRep=  getIntent().getExtras().get("condFausseRep").toString();}
        catch (Exception ex){ condFausseRep= "0";
        }
        // The wrong-answer lists default to empty, so the first wrong id starts a list without a
        // leading comma.
        try{fausseRep1=  getIntent().getExtras().get("fausseRep1").toString();}
        catch (Exception ex){ fausseRep1= "";
        }try{fausseRep2=  getIntent().getExtras().get("fausseRep2").toString();}
        catch (Exception ex){ fausseRep2= "";
        }
        try{fausseReponses=  getIntent().getExtras().get("fausseRep").toString();}
        catch (Exception ex){ fausseReponses= "";
        }
        // TOUT_REPONDU defaults to round "0", the first pass over the course.
        try{toutRepondu=  getIntent().getExtras().get("TOUT_REPONDU").toString();}
        catch (Exception ex){ toutRepondu= "0";
        }
        // The unanswered lists default to empty, which the next button treats as no ids recorded
        // yet.
        try{nonRepondu1=  getIntent().getExtras().get("NonRepondu1").toString();}
        catch (Exception ex){ nonRepondu1= "";
        }
        try{nonRepondu2=  getIntent().getExtras().get("NonRepondu2").toString();}
        catch (Exception ex){ nonRepondu2= "";
        }
        try{nonRepondu3=  getIntent().getExtras().get("NonRepondu3").toString();}
        catch (Exception ex){ nonRepondu3= "";
        }
        try{nonRepondu4=  getIntent().getExtras().get("NonRepondu4").toString();}
        catch (Exception ex){ nonRepondu4= "";
        }
        try{nonRepondu5 =  getIntent().getExtras().get("NonRepondu5").toString();}
        catch (Exception ex){ nonRepondu5= "";
        }
        try{encouragement=  Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());}
        catch (Exception ex){ encouragement= 3;
        }
        // REQUETE decides where the questions below come from; a missing key also gives an empty
        // value.
        try{requete=  getIntent().getExtras().get("REQUETE").toString();}
        catch (Exception ex){ requete= "";
        }
        // With no id list, every question of the course named by COURS is loaded. COURS is read
        // outside any try, so a missing COURS extra throws here.
        if (requete.isEmpty()){
            questions=questionDatabase.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        }
        else
        { requete= getIntent().getExtras().get("REQUETE").toString();
            // In a later round only the listed ids are loaded, with idList building the IN list
            // from the comma-separated text.
            String query= idList(requete);
            questions=questionDatabase.queryQuestions("select * from lesquestions where id in("+query+")");}



        // Sets up the text-to-speech engine asynchronously. onInit later sets UK English on
        // success or shows an error toast. onDestroy shuts the engine down.
        tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
                else {
                    Toast.makeText(Operation1Activity.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Called after the window and locale setup and before setContentView, which needs the
        // activity to be created first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation1);
        getIntent();
        // These lookups only work after setContentView; before it, findViewById would return null.
        yesImage = (ImageView) findViewById(R.id.imgOui);
        validateImage = (ImageView) findViewById(R.id.imgValiderSelection);
        deleteImage = (ImageView) findViewById(R.id.supprimer);
        partView1 = (TextView) findViewById(R.id.mapart1);
        partView2 = (TextView) findViewById(R.id.mapart2);
        partView3 = (TextView) findViewById(R.id.mapart3);
        partView4 = (TextView) findViewById(R.id.mapart4);
        partView5 = (TextView) findViewById(R.id.mapart5);
        partView6 = (TextView) findViewById(R.id.mapart6);
        partView7 = (TextView) findViewById(R.id.mapart7);
        partView8 = (TextView) findViewById(R.id.mapart8);
        partView9 = (TextView) findViewById(R.id.mapart9);
        partView10 = (TextView) findViewById(R.id.mapart10);
        operationView = (TextView) findViewById(R.id.monoperation);
        partView11 = (TextView) findViewById(R.id.mapart11);
        partView12 = (TextView) findViewById(R.id.mapart12);
        partView13 = (TextView) findViewById(R.id.mapart13);
        partView14 = (TextView) findViewById(R.id.mapart14);
        partView15 = (TextView) findViewById(R.id.mapart15);
        partView16 = (TextView) findViewById(R.id.mapart16);
        partView17 = (TextView) findViewById(R.id.mapart17);
        partView18 = (TextView) findViewById(R.id.mapart18);
        partView19 = (TextView) findViewById(R.id.mapart19);
        partView20 = (TextView) findViewById(R.id.mapart20);

        digitButton0 = (Button) findViewById(R.id.btn0);
        digitButton1 = (Button) findViewById(R.id.btn1);
        digitButton2 = (Button) findViewById(R.id.btn2);
        digitButton3 = (Button) findViewById(R.id.btn3);
        digitButton4 = (Button) findViewById(R.id.btn4);
        digitButton5 = (Button) findViewById(R.id.btn5);
        digitButton6 = (Button) findViewById(R.id.btn6);
        digitButton7 = (Button) findViewById(R.id.btn7);
        digitButton8 = (Button) findViewById(R.id.btn8);
        digitButton9 = (Button) findViewById(R.id.btn9);
        readingView = (TextView) findViewById(R.id.mytextread);
        nextImage = (ImageView) findViewById(R.id.btnSuivantSelectionMultiple);
        headerView = (TextView) findViewById(R.id.btnEntete);
        questionView = (TextView) findViewById(R.id.txtQuestion4);
        // The expected-digit row starts hidden; only a wrong validation shows it.
        partView16.setVisibility(View.INVISIBLE);
        partView17.setVisibility(View.INVISIBLE);
        partView18.setVisibility(View.INVISIBLE);
        partView19.setVisibility(View.INVISIBLE);
        partView20.setVisibility(View.INVISIBLE);


        questionDatabase = new QuestionDatabase(this);
        // PASSE_RANG is the index of the question to show, default 0. An index outside the loaded
        // list, or an empty list, throws IndexOutOfBoundsException on the next line.
        try{passe= Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString());}
        catch (Exception ex){ passe= 0;
        }
        headerView.setText(questions.get(passe).title);
       questionView.setText(questions.get(passe).text+
               "22222222");
       questionView.setText(questions.get(passe).text+
                "22222222");
       // The operation text of the question goes in its own view, apart from the question text.
       operationView.setText(questions.get(passe).operation);
        if(questions.get(passe).text.contains("<br/>")||questions.get(passe).text.contains("")||questions.get(passe).text.contains("<b>")||questions.get(passe).title.equals("وحدات قياس الحجوم و السعات")||questions.get(passe).title.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")) {
            {
                // Html.fromHtml renders tags such as <br/> and <b> as formatting instead of
                // showing them as literal text.
                questionView.setText(Html.fromHtml(questions.get(passe).text));

            }
        }
        // String.split removes trailing empty strings, so a parts text ending in empty segments
        // yields fewer entries than it has separators. For example, a///b/// gives two entries.
        splitAnswers = questions.get(passe).parts.split("///");

        // Each segment has its xx marks removed before display. A segment xx7 shows as 7, and a
        // segment of just xx shows as an empty cell.
        partView1.setText(splitAnswers[0].replace("xx",""));
        partView2.setText(splitAnswers[1].replace("xx",""));
        partView3.setText(splitAnswers[2].replace("xx",""));
        partView4.setText(splitAnswers[3].replace("xx",""));
        partView5.setText(splitAnswers[4].replace("xx",""));
        partView6.setText(splitAnswers[5].replace("xx",""));
        partView7.setText(splitAnswers[6].replace("xx",""));
        partView8.setText(splitAnswers[7].replace("xx",""));
        partView9.setText(splitAnswers[8].replace("xx",""));
        partView10.setText(splitAnswers[9].replace("xx",""));
        // Segments 10 to 14 are the expected answers for answer cells 11 to 15, and validate
        // compares them one to one.
        partView16.setText(splitAnswers[10].replace("xx",""));
        partView17.setText(splitAnswers[11].replace("xx",""));
        partView18.setText(splitAnswers[12].replace("xx",""));
        partView19.setText(splitAnswers[13].replace("xx",""));
        partView20.setText(splitAnswers[14].replace("xx",""));

        // Each digit key scans the answer cells from partView15 down to partView11 and writes into
        // the first empty one, so digits fill from right to left. Example: pressing 4 then 2 on
        // empty cells puts 4 in partView15 and 2 in partView14. Once all five cells are filled,
        // the key does nothing.
        digitButton0.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
            TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("0");
        }});

        // Keys 1 to 9 repeat the same scan and differ only in the digit they write. A change to
        // the fill order must therefore be made in all ten listeners and mirrored in the delete
        // key.
        digitButton1.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("1");
        }});

        digitButton2.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("2");
        }});

        digitButton3.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("3");
        }});

        digitButton4.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("4");
        }});

        digitButton5.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("5");
        }});

        digitButton6.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("6");
        }});

        digitButton7.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("7");
        }});

        digitButton8.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("8");
        }});

        digitButton9.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the next empty answer cell, from the last one
                TextView currentView=null;
            if (partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else if (partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else {
                return;
            }

            // put the digit into it
            currentView.setText("9");
        }});

        // Clears the first filled cell, scanning from partView11 to partView15. That is the most
        // recently typed digit, because typing fills leftward from partView15. Example: after
        // typing 4 then 2, delete first clears the 2 in partView14, then the 4 in partView15. With
        // every cell empty it does nothing.
        deleteImage.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // find the first filled answer cell
                TextView currentView=null;
            if (!partView11.getText().toString().isEmpty()) {
                currentView = partView11;
            } else if (!partView12.getText().toString().isEmpty()) {
                currentView = partView12;
            } else if (!partView13.getText().toString().isEmpty()) {
                currentView = partView13;
            } else if (!partView14.getText().toString().isEmpty()) {
                currentView = partView14;
            } else if (!partView15.getText().toString().isEmpty()) {
                currentView = partView15;
            } else  {
                return;
            }
            currentView.setText("");
        }
        });



        // Moves on from the current question. It records the question as unanswered if it was
        // never validated, resets the cells, and either advances passe or, after the last
        // question, starts a new round from the unanswered ids of the round just finished. It then
        // opens the score screen when no questions remain, or else the activity that handles the
        // next question's type.
        nextImage.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
            // The clip from validation is released before leaving, which stops playback and frees
            // the player. The field is set to null so that later checks see no player.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // With no questions in the list, the score screen receives the score, the round code
            // and both wrong-answer lists.
            if(questions.size() == 0) {
                Intent intent = new Intent(getApplicationContext(), ScoreActivity.class);
                intent.putExtra("PASSE_RANG", " passe.toString()");
                intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                intent.putExtra("Encouragement", encouragement.toString());
                intent.putExtra("Score", score.toString());
                intent.putExtra("TOUT_REPONDU", toutRepondu);
                intent.putExtra("fausseRep1", fausseRep1);
                intent.putExtra("fausseRep2", fausseRep2);
                intent.putExtra("condFausseRep", condFausseRep);
                intent.putExtra("DISCIPLINE", discipline);
                startActivity(intent);
            }

            if(questions.size() > 0) {
                // Validate sets point, so a question left without an answer still has point and
                // all the answered flags at 0 here. Its id is added to the list of the current
                // round, chosen by toutRepondu. Rounds "0" and "3" both use nonRepondu1.
                if (answered1==0&&point==0&&answered3==0&&answered4==0&&answered5==0&&answered6==0&&answered7==0&&answered8==0&&answered9==0&&answered10==0) {
                    if (toutRepondu.equals("0")){
                        // The first id starts the list and later ids are joined with commas. With
                        // nonRepondu1 at 4 and question id 9, the list becomes 4,9.
                        if (!nonRepondu1.isEmpty()){
                            nonRepondu1=nonRepondu1+","+String.valueOf(questions.get(passe).getId()) ;}
                        else { nonRepondu1=String.valueOf(questions.get(passe).getId()) ;}
                    }
                    else if (toutRepondu.equals("1")){
                        if (!nonRepondu2.isEmpty()){
                            nonRepondu2=nonRepondu2+","+String.valueOf(questions.get(passe).getId()) ;
                        }
                        else { nonRepondu2=String.valueOf(questions.get(passe).getId()) ;}
                    }
                    else if (toutRepondu.equals("2")){
                        if (!nonRepondu3.isEmpty()){
                            nonRepondu3=nonRepondu3+","+String.valueOf(questions.get(passe).getId()) ;
                        }
                        else { nonRepondu3=String.valueOf(questions.get(passe).getId()) ;}
                    }
                    else if (toutRepondu.equals("3")){
                        if (!nonRepondu1.isEmpty()){
                            nonRepondu1=nonRepondu1+","+String.valueOf(questions.get(passe).getId()) ;}
                        else { nonRepondu1=String.valueOf(questions.get(passe).getId()) ;}
                    }
                    else if (toutRepondu.equals("4")){
                        // Round "4" records into nonRepondu5. Code "5" or any other unmatched code
                        // records nothing.
                        if (!nonRepondu5.isEmpty()){
                            nonRepondu5=nonRepondu5+","+String.valueOf(questions.get(passe).getId()) ;
                        }
                        else { nonRepondu5=String.valueOf(questions.get(passe).getId()) ;}
                    }


                }

                // All twenty cells go back to a white background before the next question is
                // shown.
                partView1.setBackgroundColor(Color.WHITE);
                partView2.setBackgroundColor(Color.WHITE);
                partView3.setBackgroundColor(Color.WHITE);
                partView4.setBackgroundColor(Color.WHITE);
                partView5.setBackgroundColor(Color.WHITE);
                partView6.setBackgroundColor(Color.WHITE);
                partView7.setBackgroundColor(Color.WHITE);
                partView8.setBackgroundColor(Color.WHITE);
                partView9.setBackgroundColor(Color.WHITE);
                partView10.setBackgroundColor(Color.WHITE);
                partView11.setBackgroundColor(Color.WHITE);
                partView12.setBackgroundColor(Color.WHITE);
                partView13.setBackgroundColor(Color.WHITE);
                partView14.setBackgroundColor(Color.WHITE);
                partView15.setBackgroundColor(Color.WHITE);
                partView16.setBackgroundColor(Color.WHITE);
                partView17.setBackgroundColor(Color.WHITE);
                partView18.setBackgroundColor(Color.WHITE);
                partView19.setBackgroundColor(Color.WHITE);
                partView20.setBackgroundColor(Color.WHITE);
                readingView.setText("");
                // point returns to 0, so the next question counts as unanswered until it is
                // validated.
                point=0;
                // last question of the round: start the next round with the ids left unanswered
                if(passe+1 == questions.size()) {
                    // At the last index of the list the round ends: passe goes back to 0 and
                    // requete is rebuilt from the unanswered ids of the round just finished. Round
                    // codes move 0 to 1, 1 to 2, 2 to 3, 3 to 1, and 4 to 5, and each branch
                    // empties the lists the next round will fill. Example: round 0 with ids 7 and
                    // 9 skipped sets toutRepondu to 1 and requete to 7,9, and nonRepondu2 starts
                    // empty to collect that round's skips.
                    passe=0;
                    requete="";
                    if (toutRepondu.equals("0")){
                        toutRepondu="1";
                        nonRepondu2="";
                        nonRepondu3="";
                        // requete was set to empty just above, so both branches leave it equal to
                        // nonRepondu1.
                        if(nonRepondu1.isEmpty()){ requete=(nonRepondu1); }
                        else { requete=(requete+nonRepondu1);}
                        // Dumps the round state to standard output, which Android routes to
                        // logcat.
                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :"+ requete );
                        System.out.println("nonRepondu1 :"+ toutRepondu );
                        System.out.println("nonRepondu1 :"+ nonRepondu1 );
                        System.out.println("nonRepondu2 :"+ nonRepondu2 );
                        System.out.println("nonRepondu3 :"+ nonRepondu3 );
                        System.out.println("SIZE :"+ questions.size() );
                        System.out.println("PASSE :"+ passe );
                        System.out.println("***************************************************************************** :");
                    }
                    else if (toutRepondu.equals("1")){
                        toutRepondu="2";
                        nonRepondu1="";
                        nonRepondu3="";
                        if (!nonRepondu2.isEmpty()){ requete=(requete+nonRepondu2);
                            System.out.println("***************************************************************************** :");
                            System.out.println("Requete :"+ requete );
                            System.out.println("nonRepondu1 :"+ toutRepondu );
                            System.out.println("nonRepondu1 :"+ nonRepondu1 );
                            System.out.println("nonRepondu2 :"+ nonRepondu2 );
                            System.out.println("nonRepondu3 :"+ nonRepondu3 );
                            System.out.println("SIZE :"+ questions.size() );
                            System.out.println("PASSE :"+ passe );
                            System.out.println("***************************************************************************** :");
                        }
                        else { requete=(nonRepondu2);}
                    }
                    else if (toutRepondu.equals("2")){
                        toutRepondu="3";
                        nonRepondu1 ="";
                        nonRepondu2="";
                        if (nonRepondu3.isEmpty()){requete=(nonRepondu3);}
                        else {requete=(requete+nonRepondu3);}
                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :"+ requete );
                        System.out.println("nonRepondu1 :"+ toutRepondu );
                        System.out.println("nonRepondu1 :"+ nonRepondu1 );
                        System.out.println("nonRepondu2 :"+ nonRepondu2 );
                        System.out.println("nonRepondu3 :"+ nonRepondu3 );
                        System.out.println("SIZE :"+ questions.size() );
                        System.out.println("PASSE :"+ passe );
                        System.out.println("***************************************************************************** :");
                    }
                    else if (toutRepondu.equals("3")){
                        // Round 3 records its skips into nonRepondu1. Going back to round 1
                        // therefore builds the next list from them, and the cycle 1, 2, 3 repeats
                        // over the ids still left.
                        toutRepondu="1";
                        nonRepondu2="";
                        nonRepondu3="";
                        if (nonRepondu1.isEmpty()){requete=(nonRepondu1);}
                        else {requete=(requete+nonRepondu1);}
                    }
                    else if(toutRepondu.equals("4")){
                        // Round 4 is a separate path: it records into nonRepondu5 and moves to
                        // round 5, which records nothing further.
                        toutRepondu="5";
                        nonRepondu2="";
                        nonRepondu3="";
                        nonRepondu1 ="";
                        if (nonRepondu5.isEmpty()){
                            requete=(nonRepondu5);}
                        else {
                            requete=(requete+nonRepondu5);
                        }

                        System.out.println("***************************************************************************** :");
                        System.out.println("Requete :"+ requete );
                        System.out.println("nonRepondu1 :"+ toutRepondu );
                        System.out.println("nonRepondu1 :"+ nonRepondu1 );
                        System.out.println("nonRepondu2 :"+ nonRepondu2 );
                        System.out.println("nonRepondu3 :"+ nonRepondu3 );
                        System.out.println("nonRepondu4 :"+ nonRepondu4 );
                        System.out.println("nonRepondu5 :"+ nonRepondu5 );
                        System.out.println("SIZE :"+ questions.size() );
                        System.out.println("PASSE :"+ passe );
                        System.out.println("***************************************************************************** :");
                    }
                    // The current list is emptied and replaced by the rows whose ids are in
                    // requete. When requete is empty, idList gives an empty IN list; if that query
                    // returns no rows, the check below opens the score screen.
                    questions.clear();
                    questions = questionDatabase.queryQuestions("select * from lesquestions where id in(" + idList(requete) + ")");
                }
                else {
                // Otherwise the next question of the same list is shown.
                passe++;
                }

            }
            // If no questions are left after the reload, the session ends on the score screen.
            if (questions.size() == 0) {
                Intent i = new Intent(getApplicationContext(), ScoreActivity.class);
                i.putExtra("PASSE_RANG", " passe.toString()");
                i.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                i.putExtra("Encouragement", encouragement.toString());
                i.putExtra("Score", score.toString());
                i.putExtra("TOUT_REPONDU", toutRepondu);
                i.putExtra("fausseRep1", fausseRep1);
                i.putExtra("fausseRep2", fausseRep2);
                i.putExtra("condFausseRep", condFausseRep);
                i.putExtra("DISCIPLINE", discipline);
                startActivity(i);
            }
            else if (questions.size() > 0) {
                    Intent i;
                    // Opens the screen for the type of the question at passe. Types 1, 2 and 6
                    // build their own extras and return. Types 31 to 36 use the question's own
                    // course and send no non extra. Types 0, 3, 5, prime3, prime5 and prime6 fall
                    // through to the shared extras further down.
                    if (questions.get(passe).getType().equals("0")) {
                        i = new Intent(getApplicationContext(), MainActivity.class);
                    }
                    else if (questions.get(passe).getType().equals("1")) {
                        i = new Intent(getApplicationContext(), ChoixActivity.class);
                        // The next screen rebuilds the same list from REQUETE, or from COURS when
                        // REQUETE is empty, and shows the question at PASSE_RANG.
                        i.putExtra("PASSE_RANG", passe.toString());
                        i.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        // Numbers are sent as strings; in this class, onCreate parses them back
                        // with Integer.parseInt and uses a default when parsing fails.
                        i.putExtra("Encouragement", encouragement.toString());
                        i.putExtra("Score", score.toString());
                        i.putExtra("TOUT_REPONDU", toutRepondu);
                        i.putExtra("QuestionNonRepondu", questionNonRepondu);
                        i.putExtra("NonRepondu1", nonRepondu1);
                        i.putExtra("NonRepondu2", nonRepondu2);
                        i.putExtra("NonRepondu3", nonRepondu3);
                        i.putExtra("NonRepondu5", nonRepondu5);
                        i.putExtra("fausseRep1", fausseRep1);
                        i.putExtra("fausseRep2", fausseRep2);
                        i.putExtra("REQUETE", requete);
                        i.putExtra("DISCIPLINE", discipline);
                        i.putExtra("condFausseRep", condFausseRep);
                        i.putExtra("non", nonCount);
                        startActivity(i);
                        stepCount=0;
                        return;
                    } else  if (questions.get(passe).getType().equals("2")) {
                        i = new Intent(getApplicationContext(), SelectionActivity.class);
                        i.putExtra("PASSE_RANG", passe.toString());
                        i.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        i.putExtra("Encouragement", encouragement.toString());
                        i.putExtra("Score", score.toString());
                        i.putExtra("TOUT_REPONDU", toutRepondu);
                        i.putExtra("QuestionNonRepondu", questionNonRepondu);
                        i.putExtra("NonRepondu1", nonRepondu1);
                        i.putExtra("NonRepondu2", nonRepondu2);
                        i.putExtra("NonRepondu3", nonRepondu3);
                        i.putExtra("NonRepondu5", nonRepondu5);
                        i.putExtra("REQUETE", requete);
                        i.putExtra("fausseRep1", fausseRep1);
                        i.putExtra("fausseRep2", fausseRep2);
                        i.putExtra("condFausseRep", condFausseRep);
                        i.putExtra("DISCIPLINE", discipline);

                        i.putExtra("non", nonCount);
                        startActivity(i);
                        stepCount=0;
                        return;
                    } else if (questions.get(passe).getType().equals("3")) {
                        i = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                    }
                    else if (questions.get(passe).getType().equals("prime3")) {
                        i = new Intent(getApplicationContext(), Operation3Prime.class);
                    } else if (questions.get(passe).getType().equals("prime5")) {
                        i = new Intent(getApplicationContext(), Opration5Prime.class);
                    }  else if (questions.get(passe).getType().equals("prime6")) {
                        i = new Intent(getApplicationContext(), Operation6Prime.class);
                    }
                    else if (questions.get(passe).getType().equals("5")) {
                        i = new Intent(getApplicationContext(), ImgMainActivity.class);
                    } else {
                        if (questions.get(passe).getType().equals("31")) {
                            i = new Intent(getApplicationContext(), Operation1Activity.class);
                        } else if (questions.get(passe).getType().equals("32")) {
                            i = new Intent(getApplicationContext(), Operation2Activity.class);
                        } else if (questions.get(passe).getType().equals("33")) {
                            i = new Intent(getApplicationContext(), Operation3.class);
                        } else if (questions.get(passe).getType().equals("34")) {
                            i = new Intent(getApplicationContext(), Operation4.class);
                        } else if (questions.get(passe).getType().equals("35")) {
                            i = new Intent(getApplicationContext(), Operation5.class);
                        } else if (questions.get(passe).getType().equals("36")) {
                            i = new Intent(getApplicationContext(), Operation6.class);
                        } else if (questions.get(passe).getType().equals("33")) {
                            i = new Intent(getApplicationContext(), Operation1Activity.class);
                        } else if (questions.get(passe).getType().equals("34")) {
                            i = new Intent(getApplicationContext(), Operation4.class);
                        } else if (questions.get(passe).getType().equals("35")) {
                            i = new Intent(getApplicationContext(), Operation5.class);
                        } else {
                            // Types not matched above end here. Type 6 opens ChoixImgActivity with
                            // the question's initial image choice, and any other value starts
                            // nothing and returns, with passe already moved on.
                            if (questions.get(passe).getType().equals("6")) {
                                i = new Intent(getApplicationContext(), ChoixImgActivity.class);
                                i.putExtra("PASSE_RANG", passe.toString());
                                i.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                                i.putExtra("Encouragement", encouragement.toString());
                                i.putExtra("Score", score.toString());
                                i.putExtra("TOUT_REPONDU", toutRepondu);
                                i.putExtra("QuestionNonRepondu", questionNonRepondu);
                                i.putExtra("NonRepondu1", nonRepondu1);
                                i.putExtra("NonRepondu2", nonRepondu2);
                                i.putExtra("NonRepondu3", nonRepondu3);
                                i.putExtra("NonRepondu5", nonRepondu5);
                                i.putExtra("REQUETE", requete);
                                i.putExtra("fausseRep1", fausseRep1);
                                i.putExtra("fausseRep2", fausseRep2);
                                i.putExtra("condFausseRep", condFausseRep);
                                i.putExtra("DISCIPLINE", discipline);
                                i.putExtra("ImgchoixInit", questions.get(passe).getImageChoiceInit());
                                i.putExtra("non", nonCount);
                                startActivity(i);
                            }
                            stepCount=0;
                            return;
                        }
                        // operation screens take the course of the question itself
                        i.putExtra("PASSE_RANG", passe.toString());
                        i.putExtra("COURS", questions.get(passe).getCourse());
                        i.putExtra("Encouragement", encouragement.toString());
                        i.putExtra("Score", score.toString());
                        i.putExtra("TOUT_REPONDU", toutRepondu);
                        i.putExtra("QuestionNonRepondu", questionNonRepondu);
                        i.putExtra("NonRepondu1", nonRepondu1);
                        i.putExtra("NonRepondu2", nonRepondu2);
                        i.putExtra("NonRepondu3", nonRepondu3);
                        i.putExtra("NonRepondu5", nonRepondu5);
                        i.putExtra("REQUETE", requete);
                        i.putExtra("fausseRep1", fausseRep1);
                        i.putExtra("fausseRep2", fausseRep2);
                        i.putExtra("condFausseRep", condFausseRep);
                        i.putExtra("DISCIPLINE", discipline);
                        startActivity(i);
                        stepCount=0;
                        return;
                    }
                    // Shared extras for the types that fall through, using the course this screen
                    // was opened with rather than the question's own course.
                    i.putExtra("PASSE_RANG", passe.toString());
                    i.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    i.putExtra("Encouragement", encouragement.toString());
                    i.putExtra("Score", score.toString());
                    i.putExtra("TOUT_REPONDU", toutRepondu);
                    i.putExtra("QuestionNonRepondu", questionNonRepondu);
                    i.putExtra("NonRepondu1", nonRepondu1);
                    i.putExtra("NonRepondu2", nonRepondu2);
                    i.putExtra("NonRepondu3", nonRepondu3);
                    i.putExtra("NonRepondu5", nonRepondu5);
                    i.putExtra("REQUETE", requete);
                    i.putExtra("fausseRep1", fausseRep1);
                    i.putExtra("fausseRep2", fausseRep2);
                    i.putExtra("condFausseRep", condFausseRep);
                    i.putExtra("DISCIPLINE", discipline);
                    i.putExtra("non", nonCount);
                    startActivity(i);
                }
                stepCount=0;
        }});

        // Grades the typed digits. An empty partView15 means no digit was typed, because the
        // keypad fills that cell first, and in that case only a toast is shown. Otherwise the
        // inputs are locked, point is set, and each answer cell is compared with its expected
        // cell. All five must match for the right-answer path to run.
        validateImage.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {
                if (partView15.getText().toString().isEmpty()) {
                    // A short toast asks for an answer. No state changes and the controls stay
                    // enabled.
                    Toast.makeText(Operation1Activity.this,
                            " الرجاء كتابة إجابتكم.شكراً... ",
                            Toast.LENGTH_SHORT).show();
                }
                else {
            // The right mark is shown at once and is replaced by the wrong mark if the comparison
            // fails. The keypad, delete and validate are disabled so the answer cannot change
            // after grading.
            yesImage.setImageResource(R.drawable.ok1);
            yesImage.setVisibility(View.VISIBLE);
            partView11.setEnabled(activeState != 0);
            partView12.setEnabled(activeState != 0);
            partView13.setEnabled(activeState != 0);
            partView14.setEnabled(activeState != 0);
            partView15.setEnabled(activeState != 0);
            partView16.setEnabled(activeState != 0);
            deleteImage.setEnabled(activeState != 0);
            validateImage.setEnabled(activeState != 0);
            validateImage.setEnabled(activeState != 0);
            deleteImage.setEnabled(activeState != 0);
            digitButton0.setEnabled(activeState != 0);
            digitButton1.setEnabled(activeState != 0);
            digitButton2.setEnabled(activeState != 0);
            digitButton3.setEnabled(activeState != 0);
            digitButton4.setEnabled(activeState != 0);
            digitButton5.setEnabled(activeState != 0);
            digitButton6.setEnabled(activeState != 0);
            digitButton7.setEnabled(activeState != 0);
            digitButton8.setEnabled(activeState != 0);
            digitButton9.setEnabled(activeState != 0);
            
        
                // dazjawab is printed before it grows by 5, so the first validation prints 0.
                System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :" + dazjawab);
                    dazjawab=dazjawab+5;
                    // point 1 tells the next button that this question was answered, so it is not
                    // added to the unanswered list.
                    point=1;
                     // Checks that passe indexes the list before questions.get(passe) is used in
                     // the grading below.
                     if(passe < questions.size()) {
                        String trimAlll = partView11.getText().toString().replaceAll("  ", " ");
                        String trimAll = partView11.getText().toString().trim();
                  // Each typed cell has its spaces removed and is compared, ignoring case, with
                  // its expected cell after commas there become dots. Since the keypad writes one
                  // digit per cell, a match is one digit equal to its expected digit, for example
                  // 7 against 7.
                  if (partView11.getText().toString()

                                 .replaceAll("  ", " ")

                                 .replaceAll(" ", "")

                                 .trim().equalsIgnoreCase(partView16.getText().toString().toString().replace(",", ".")) &&
                         partView12.getText().toString()
                                 .replaceAll("  ", " ")

                                 .replaceAll(" ", "")

                                 .trim().equalsIgnoreCase(partView17.getText().toString().toString().replace(",", ".")) &&
                         partView13.getText().toString()
                                 .replaceAll("  ", " ")

                                 .replaceAll(" ", "")

                                 .trim().equalsIgnoreCase(partView18.getText().toString().toString().replace(",", "."))&&
                         partView14.getText().toString()
                                 .replaceAll("  ", " ")

                                     .replaceAll(" ", "")

                                     .trim().equalsIgnoreCase(partView19.getText().toString().toString().replace(",", ".")) &&
                         partView15.getText().toString()
                                 .replaceAll("  ", " ")

                                     .replaceAll(" ", "")

                                     .trim().equalsIgnoreCase(partView20.getText().toString().toString().replace(",", ".")))

                 {

                     try {

             yesImage.setImageResource(R.drawable.ok1);
             yesImage.setVisibility(View.VISIBLE);




                     partView11.setEnabled(activeState != 0);
                     partView12.setEnabled(activeState != 0);
                     partView13.setEnabled(activeState != 0);
                     partView14.setEnabled(activeState != 0);
                     partView15.setEnabled(activeState != 0);
                     partView16.setEnabled(activeState != 0);
                     validateImage.setEnabled(activeState != 0);

                     // 36 is past the last clip, so encouragement wraps to 3 before a clip is
                     // chosen. Example: a right answer at 35 raises it to 36, and the next right
                     // answer plays the clip for 3.
                     if (encouragement==36) {encouragement=3;}

                     // encouragement voice for the current run of right answers
                     try{
                     boolean voiceFound = true;
                     // Values 3 to 35 each map to a clip resource, and several values share the
                     // same clip. Any other value plays nothing.
                     if (encouragement==3){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix28);}
                     else if (encouragement==4){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix4);}
                     else if (encouragement==5){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix5);}
                     else if (encouragement==6){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix24);}
                     else if (encouragement==7){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix7);}
                     else if (encouragement==8){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix8);}
                     else if (encouragement==9){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix9);}
                     else if (encouragement==10){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix10);}
                     else if (encouragement==11){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix11);}
                     else if (encouragement==12){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix12);}
                     else if (encouragement==13){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix19);}
                     else if (encouragement==14){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix14);}
                     else if (encouragement==15){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix29);}
                     else if (encouragement==16){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix23);}
                     else if (encouragement==17){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix11);}
                     else if (encouragement==18){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix21);}
                     else if (encouragement==19){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix19);}
                     else if (encouragement==20){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix20);}
                     else if (encouragement==21){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix21);}
                     else if (encouragement==22){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix22);}
                     else if (encouragement==23){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix23);}
                     else if (encouragement==24){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix6);}
                     else if (encouragement==25){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix25);}
                     else if (encouragement==26){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix26);}
                     else if (encouragement==27){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix27);}
                     else if (encouragement==28){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix28);}
                     else if (encouragement==29){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix29);}
                     else if (encouragement==30){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix30);}
                     else if (encouragement==31){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix31);}
                     else if (encouragement==32){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix32);}
                     else if (encouragement==33){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix33);}
                     else if (encouragement==34){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix34);}
                     else if (encouragement==35){mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.voix35);}
                     else {voiceFound = false;}
                     // MediaPlayer.create returns null when it cannot prepare the clip. The
                     // exception that start then throws lands in the catch, which resets
                     // encouragement to 3.
                     if (voiceFound) {
                         mediaPlayer.start();
                     }
                     }
                     catch (Exception e) {encouragement=3;}

                         // Adds one point per right answer; the score is forwarded to the next
                         // screen as a string.
                         score = score + 1;
                         System.out.println("********************* SCORE  ****************************************** :");
                         System.out.println("SCORE :" + score);
                if (fausseReponses.contains(String.valueOf(questions.get(passe).getId()) + ",")) {
                     fausseReponses.replace(String.valueOf(questions.get(passe).getId()) + ",", "");
                 }
                if (fausseReponses.contains("," + String.valueOf(questions.get(passe).getId()))) {
                     fausseReponses.replace(String.valueOf(questions.get(passe).getId()) + ",", "");
                 }
                if (!fausseReponses.contains(",")) {
                     fausseReponses.replace(String.valueOf(questions.get(passe).getId()), "");
                 }

                     // Moves to the next clip for the next right answer; the wrap above keeps the
                     // value within 3 to 35.
                     encouragement=encouragement+1;

        }
        catch (Exception ex)
        {
        }
                 }
                 else
        {   partView11.setEnabled(activeState != 0);
            partView12.setEnabled(activeState != 0);
             partView13.setEnabled(activeState != 0);
             partView14.setEnabled(activeState != 0);
             partView15.setEnabled(activeState != 0);
             partView16.setEnabled(activeState != 0);
             // Wrong-answer path: each cell is checked on its own. A matching cell is redrawn
             // green (#85C441). A mismatched cell is redrawn red, its expected cell is redrawn
             // green, and the whole expected row is made visible. Example: expected 1 2 3 4 5 with
             // typed 1 2 3 4 6 leaves four green answer cells, a red 6, and the revealed row with
             // 5 in green.
             if (partView11.getText().toString()
                     .replaceAll("  ", " ")

                     .replaceAll(" ", "")

                     .trim().equalsIgnoreCase(partView16.getText().toString().toString().replace(",", ".")) ) 
                 {partView11.setText(Html.fromHtml("  <font color='"+"#85C441" +"'>" + partView11.getText().toString() + "</font></b>")); }

             else {
                 partView16.setVisibility(View.VISIBLE);
                 partView17.setVisibility(View.VISIBLE);
                 partView18.setVisibility(View.VISIBLE);
                 partView19.setVisibility(View.VISIBLE);
                 partView20.setVisibility(View.VISIBLE);
                 // Html.fromHtml turns the font tag into a colour span; getText().toString() on
                 // the cell still returns the bare digit.
                 partView11.setText(Html.fromHtml("  <font color='red'>" + partView11.getText().toString() + "</font></b>"));
                 partView16.setText(Html.fromHtml("  <font color='"+"#85C441" +"'>" + partView16.getText().toString() + "</font></b>")); }

             if (partView12.getText().toString()
                     .replaceAll("  ", " ")

                     .replaceAll(" ", "")

                     .trim().equalsIgnoreCase(partView17.getText().toString().toString().replace(",", ".")) ) 
                 { partView12.setText(Html.fromHtml("  <font color='"+"#85C441" +"'>" + partView12.getText().toString() + "</font></b>")); }
                
             else { partView16.setVisibility(View.VISIBLE);
                 partView17.setVisibility(View.VISIBLE);
                 partView18.setVisibility(View.VISIBLE);
                 partView19.setVisibility(View.VISIBLE);
                 partView20.setVisibility(View.VISIBLE);partView12.setText(Html.fromHtml("  <font color='red'>" + partView12.getText().toString() + "</font>"+"</b>")); 
                 partView17.setText(Html.fromHtml("  <font color='"+"#85C441"+"'>" + partView17.getText().toString() + "</font></b>")); 
                  
                 }

             if (partView13.getText().toString()
                     .replaceAll("  ", " ")

                     .replaceAll(" ", "")

                     .trim().equalsIgnoreCase(partView18.getText().toString().toString().replace(",", "."))) {
                 partView13.setText(Html.fromHtml("  <font color='" + "#85C441" + "'>" + partView13.getText().toString() + "</font></b>"));
             }
             else {
                     partView16.setVisibility(View.VISIBLE);
                     partView17.setVisibility(View.VISIBLE);
                     partView18.setVisibility(View.VISIBLE);
                     partView19.setVisibility(View.VISIBLE);
                     partView20.setVisibility(View.VISIBLE);
                      partView13.setText(Html.fromHtml("  <font color='red'>" + partView13.getText().toString() + "</font></b>"));
                      partView18.setText(Html.fromHtml("  <font color='" + "#85C441" + "'>" + partView18.getText().toString() + "</font></b>"));

                 }


             if (partView14.getText().toString()
                     .replaceAll("  ", " ")

                     .replaceAll(" ", "")

                     .trim().equalsIgnoreCase(partView19.getText().toString().toString().replace(",", ".")))
                 {partView14.setText(Html.fromHtml("  <font color='"+"#85C441" +"'>" + partView14.getText().toString() + "</font></b>")); }
             else { partView16.setVisibility(View.VISIBLE);
                 partView17.setVisibility(View.VISIBLE);
                 partView18.setVisibility(View.VISIBLE);
                 partView19.setVisibility(View.VISIBLE);
                 partView20.setVisibility(View.VISIBLE);
                 partView14.setText(Html.fromHtml("  <font color='red'>" + partView14.getText().toString() + "</font>"+"</b>"));
                    
                       partView19.setText(Html.fromHtml("  <font color='"+"#85C441" +"'>" + partView19.getText().toString() + "</font></b>"));

             }



             if (partView15.getText().toString()
                     .replaceAll("  ", " ")

                     .replaceAll(" ", "")

                     .trim().equalsIgnoreCase(partView20.getText().toString().toString().replace(",", "."))){
                 partView15.setText(Html.fromHtml("  <font color='"+"#85C441" +"'>" + partView15.getText().toString() + "</font></b>")); }
             else {  partView16.setVisibility(View.VISIBLE);
                 partView17.setVisibility(View.VISIBLE);
                 partView18.setVisibility(View.VISIBLE);
                 partView19.setVisibility(View.VISIBLE);
                 partView20.setVisibility(View.VISIBLE);
                   // The last cell follows the same rule, so after all five checks the expected
                   // row is visible whenever at least one cell differs.
                   partView15.setText(Html.fromHtml("  <font color='red'>" + partView15.getText().toString() + "</font>"+"</b>")); partView20.setText(Html.fromHtml("  <font color='"+"#85C441" +"'>" + partView20.getText().toString() + "</font></b>"));

             }

                 System.out.println("********************* SCORE  ****************************************** :");
                 System.out.println("SCORE :" + score +" NON "+ nonCount);

                 // A wrong id goes to fausseRep1 when condFausseRep is 0 and to fausseRep2 when it
                 // is 1; any other value records nothing. Example: an empty fausseRep1 and id 12
                 // give 12, and a later wrong id 15 makes it 12,15.
                 if (condFausseRep.equals("0")) {
                 if (fausseRep1.isEmpty()) {
                     fausseRep1 = String.valueOf(questions.get(passe).getId());
                     System.out.println("Reponse Fausse1 :" + fausseRep1);
                     System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
                     System.out.println("SCORE :" + score);
                     System.out.println("Reponse Fausse 2 :" + fausseRep2);
                 } else {
                     fausseRep1 = fausseRep1 + "," + String.valueOf(questions.get(passe).getId());
                     System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                     System.out.println("SCORE :" + score);
                     System.out.println("Reponse Fausse1 :" + fausseRep1);
                     System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                     System.out.println("Reponse Fausse 2 :" + fausseRep2);
                 }
             }
             else{
                 if (condFausseRep.equals("1")) {
                     if (fausseRep2.isEmpty()) {
                         fausseRep2 = String.valueOf(questions.get(passe).getId());
                     } else {
                         fausseRep2 = fausseRep2 + "," + String.valueOf(questions.get(passe).getId());
                         System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                         System.out.println("SCORE :" + score);
                         System.out.println("Reponse Fausse1 :" + fausseRep1);
                         System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                         System.out.println("Reponse Fausse 2 :" + fausseRep2);
                     }

                 }
                 }





                 partView11.setEnabled(activeState != 0);
                 partView12.setEnabled(activeState != 0);
                 partView13.setEnabled(activeState != 0);
                 partView14.setEnabled(activeState != 0);
                 partView15.setEnabled(activeState != 0);
                 partView16.setEnabled(activeState != 0);
                 validateImage.setEnabled(activeState != 0);
                
                 


    
        
                 // Shows the wrong mark and reveals the expected row, then plays the wrong-answer
                 // clip that nonCount selects.
                 try {
                     yesImage.setImageResource(R.drawable.nnon1);
                     yesImage.setVisibility(View.VISIBLE);
                     partView11.setEnabled(activeState != 0);
                     partView12.setEnabled(activeState != 0);
                     partView13.setEnabled(activeState != 0);
                     partView14.setEnabled(activeState != 0);
                     partView15.setEnabled(activeState != 0);
                     partView16.setEnabled(activeState != 0);
                     validateImage.setEnabled(activeState != 0);

                     partView16.setVisibility(View.VISIBLE);
                     partView17.setVisibility(View.VISIBLE);
                     partView18.setVisibility(View.VISIBLE);
                     partView19.setVisibility(View.VISIBLE);
                     partView20.setVisibility(View.VISIBLE);

                         // The previous player is released before a new one is created, so an old
                         // clip does not keep playing or holding resources.
                         if (mediaPlayer != null) {
                             mediaPlayer.release();
                         }
                         // nonCount values 0, 1 and 2 select non1, non2 and non3 in turn.
                         if (nonCount==0) {
                             mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non1);
                             mediaPlayer.start();
                         }
                         else if (nonCount==1) {
                             mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non2);
                             mediaPlayer.start();
                         }
                         else if (nonCount==2) {
                             mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.non3);
                             mediaPlayer.start();
                         }


                         // Advances to the next clip and wraps after 2, so three wrong answers in
                         // a row hear all three clips and the fourth starts again at non1. If
                         // creating the clip fails, the exception skips this step and nonCount
                         // stays the same.
                         nonCount=nonCount+1;
                         if (nonCount != 0 && nonCount != 1 && nonCount != 2) {
                             nonCount = 0;
                         }
                         System.out.println("********************* SCORE  ****************************************** :");
                         System.out.println("SCORE :" + score +" NON "+ nonCount);

                 }
                 catch (Exception e)
                 {}
                
             }
         
             }
         }
        }
        });
    }

    /**
     * Shuts down the text-to-speech engine started in onCreate, so its connection to the speech
     * service is released when the screen goes away.
     */
    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

}
