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

public class Soustraire1 extends AppCompatActivity {
    public TextView partView1;
    public TextView partView2;
    public TextView partView3;
    public TextView partView4;
    public TextView partView5;
    public TextView partView6;
    public TextView partView7;
    public TextView partView8;
    public TextView partView9;

    public TextView partView10;
    public TextView partView11;
    public TextView partView12;
    public TextView partView13;
    public TextView partView14;
    public TextView partView15;
    public TextView partView16;
    public TextView partView17;
    public TextView partView18;
    public TextView partView19;
    public TextView partView20;

   public  TextView carryView1 ;
   public  TextView carryView2 ;
   public  TextView carryView3 ;

   public   String [] partValues;

   public    String []  carryValues;



public ImageView yesImage;

    public Button zeroButton;
    public Button oneButton;
    public Button twoButton;
    public Button threeButton;
    public Button fourButton;
    public Button fiveButton;
    public Button sixButton;
    public Button sevenButton;
    public Button eightButton;
    public Button nineButton;

    public Integer  state=0;
    public ImageView nextImage;
    public TextView headerView;
    public TextView questionView;
    public TextView operationView;

    public Integer pendingValue;
   public String discipline="";

    public Integer encouragement=3;
    public MediaPlayer mediaPlayer;
    public Integer non=0;
    public Integer Score=0;
    public Integer dazjawab=0;
    public TextView readView;
    public List<Question> lesquestions;
    public ImageView validateImage;
    public  ImageView deleteImage;
    public TextToSpeech tts;
    public Integer passe=0;
    public Integer aux1=0,aux2=0,aux3=0,aux4=0,aux5=0,aux6=0,aux7=0,aux8=0,aux9=0,aux10=0;
    public String fausseRep="";
    public String condFausseRep="0";
    public String fausseRep1="";
    public String fausseRep2="";
    public String QuestionNonRepondu="";
   public String TOUT_REPONDU="0";

   public String Requete="";
    public String NonRepondu1="";
    public String NonRepondu2="";
    public String NonRepondu3="";
    public String NonRepondu4="";
    public String NonRepondu5="";

    public QuestionDatabase database=new QuestionDatabase(this);

    /**
     * Back always opens accueil2 and does not pop the stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), accueil2.class));
    }

    /**
     * Builds the id list for an "in(...)" clause. Each comma-separated token is trimmed, and
     * tokens that do not parse as a long are dropped. For example, " 12, x,,7 " gives "12,7".
     * Empty or all-invalid input gives "", which leaves the clause empty.
     */
    private static String idList(String ids) {
        StringBuilder sb = new StringBuilder();
        for (String part : ids.split(",")) {
            String t = part.trim();
            if (t.isEmpty()) continue;
            try {
                long v = Long.parseLong(t);
                if (sb.length() > 0) sb.append(',');
                sb.append(v);
            } catch (NumberFormatException e) {
                // not a question id
            }
        }
        return sb.toString();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceStateTest){
        super.onRestoreInstanceState(savedInstanceStateTest);
        savedInstanceStateTest.getInt("activemoi");
        savedInstanceStateTest.getInt("scoremoi");
        savedInstanceStateTest.getInt("passemoi");
        savedInstanceStateTest.getInt("Requetemoi");

    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceStateTest) {
        super.onSaveInstanceState(savedInstanceStateTest);
        savedInstanceStateTest.putInt("dazjawabmoi",dazjawab);
        savedInstanceStateTest.putInt("passemoi",passe);
        savedInstanceStateTest.putInt("scoremoi",Score);
        savedInstanceStateTest.putInt("activemoi",state);
        savedInstanceStateTest.putString("Requetemoi",Requete);
    }


        @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This forces the French locale on the base resources for this screen.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration,
                getBaseContext().getResources().getDisplayMetrics());
        String [] tabencouragement={ "More efforts ", "Pay atention to your mistakes",
                "Excellent job",  "Good", "well done !",
                 "Good work",  " Amazing", "Excellent job",
                "Fantastic ",  "Perfect", "So Good" , "Perfect work", "Very good" ," Keep going",
                "Excellent job",  "Good", "well done !",
                 "Good work",  " Amazing",
                "Fantastic ", "Perfect", "So GOOD" , "Perfect work", "Very good" , "Awesome ! Keep going",
                "Excellant",  "Good", "well done", "Good work",  " You are the best", "Waw, You are right ", "Perfect",
                "Excellent job",  "Good", "well done !",
                "Good work",  " Amazing", "Fantastic ", "Perfect", "So GOOD" ,
                "Perfect work", "Very good" , "Awesome ! Keep going",
                "Excellent job",  "Good", "well done !", "Good work",  " Amazing",
                "Fantastic ", "Perfect", "So GOOD" , "Perfect work", "Very good" , "Awesome ! Keep going","Excellent job",  "Good", "well done !", "Good work",  " Amazing",
                "Fantastic ", "Perfect", "So GOOD" , "Perfect work", "Very good" , "Awesome ! Keep going","Excellent job",  "Good", "well done !", "Good work",
                " Amazing",
                "Fantastic ", "Perfect", "So GOOD" , "Perfect work", "Very good" , "Awesome ! Keep going",
                "Excellent job",  "Good", "well done !", "Good work",  " Amazing",
                "Fantastic ", "Perfect", "So GOOD" , "Perfect work", "Very good" , "Awesome ! Keep going",
                "Excellent job",  "Good", "well done !", "Good work",  " Amazing",
                "Fantastic ", "Perfect", "So GOOD" , "Perfect work", "Very good" , "Awesome ! Keep going"};

        try
        {

            // Each extra falls back to a default when it is missing or does not parse.
            encouragement= Integer.parseInt( getIntent().getExtras().get("Encouragement").toString());


        }
        catch(Exception e) {
            encouragement=3;

        }
        try
        {

            non= Integer.parseInt( getIntent().getExtras().get("non").toString());


        }
        catch(Exception e) {
            non=0;

        }
        try
        {

            Score= Integer.parseInt( getIntent().getExtras().get("Score").toString());


        }
        catch(Exception e) {
            Score=0;

        }
        try {
            discipline= getIntent().getExtras().get("DISCIPLINE").toString();
        }
        catch(Exception e) {
            discipline="";
        }
        try {
            condFausseRep= getIntent().getExtras().get("condFausseRep").toString();
        }
        catch(Exception e) {
            condFausseRep="0";
        }
        try {

            fausseRep1= getIntent().getExtras().get("fausseRep1").toString();

        }
        catch(Exception e) {
            fausseRep1="";

        }
        try {

            fausseRep2= getIntent().getExtras().get("fausseRep2").toString();

        }
        catch(Exception e) {
            fausseRep2="";

        }
        try {
            fausseRep= getIntent().getExtras().get("fausseRep").toString();
        }
        catch(Exception e) {
            fausseRep="";
        }

        try {
            TOUT_REPONDU= getIntent().getExtras().get("TOUT_REPONDU").toString();
        }
        catch(Exception e) {
            TOUT_REPONDU="0";
        }

        try {
            NonRepondu1= getIntent().getExtras().get("NonRepondu1").toString();
        }
        catch(Exception e) {
            NonRepondu1="";
        }
        try {
            NonRepondu2= getIntent().getExtras().get("NonRepondu2").toString();
        }
        catch(Exception e) {
            NonRepondu2="";
        }
        try {
            NonRepondu3= getIntent().getExtras().get("NonRepondu3").toString();
        }
        catch(Exception e) {
            NonRepondu3="";
        }
        try {
            NonRepondu4= getIntent().getExtras().get("NonRepondu4").toString();
        }
        catch(Exception e) {
            NonRepondu4="";
        }
        try {
            NonRepondu5= getIntent().getExtras().get("NonRepondu5").toString();
        }
        catch(Exception e) {
            NonRepondu5="";
        }



        try
        {

            encouragement= Integer.parseInt( getIntent().getExtras().get("Encouragement").toString());


        }
        catch(Exception e) {
            encouragement=3;

        }
        try {

            Requete = getIntent().getExtras().get("REQUETE").toString();
        }
        catch(Exception e) {
            Requete="";
        }

        // With no REQUETE extra, the questions come from the course given in "COURS". That extra
        // must then be present, because the lookup is not guarded.
        if(Requete.isEmpty()){
            lesquestions=database.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());

        }
        else{
            Requete= getIntent().getExtras().get("REQUETE").toString();
            // The id list goes through idList first, so only numeric ids reach the SQL text. Ids
            // that do not exist are simply absent from the result.
            lesquestions= database.queryQuestions("select * from lesquestions where id in("+idList(Requete)+")");

        }

        // Speech uses Locale.UK once the engine starts. Failure only shows a toast.
        tts =new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
                else
                {
                    Toast.makeText(Soustraire1.this, "ERROR", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The window flags, orientation, locale and intent extras are handled before
        // super.onCreate, and the layout is set afterwards.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation2 );

        getIntent();



        yesImage       =(ImageView)findViewById(R.id.imgOui);
        validateImage       =(ImageView)findViewById(R.id.imgValiderSelection);
        deleteImage       =(ImageView)findViewById(R.id.supprimer);
        partView1             =   (TextView)findViewById(R.id.mapart1);
        partView2             =   (TextView)findViewById(R.id.mapart2);
        partView3             =   (TextView)findViewById(R.id.mapart3);
        partView4             =   (TextView)findViewById(R.id.mapart4);
        partView5             =   (TextView)findViewById(R.id.mapart5);
        partView6             =   (TextView)findViewById(R.id.mapart6);
        partView7             =   (TextView)findViewById(R.id.mapart7);
        partView8             =   (TextView)findViewById(R.id.mapart8);
        partView9             =   (TextView)findViewById(R.id.mapart9);
        partView10             =   (TextView)findViewById(R.id.mapart10);
        operationView              = (TextView)findViewById(R.id.monoperation);
        partView11             =   (TextView)findViewById(R.id.mapart11);
        partView12             =   (TextView)findViewById(R.id.mapart12);
        partView13             =   (TextView)findViewById(R.id.mapart13);
        partView14             =   (TextView)findViewById(R.id.mapart14);
        partView15             =   (TextView)findViewById(R.id.mapart15);
        partView16             =   (TextView)findViewById(R.id.mapart16);
        partView17             =   (TextView)findViewById(R.id.mapart17);
        partView18             =   (TextView)findViewById(R.id.mapart18);
        partView19             =   (TextView)findViewById(R.id.mapart19);
        partView20             =   (TextView)findViewById(R.id.mapart20);



        zeroButton          =   (Button)findViewById(R.id.btn0);
        oneButton           =   (Button)findViewById(R.id.btn1);
        twoButton           =   (Button)findViewById(R.id.btn2);
        threeButton         =   (Button)findViewById(R.id.btn3);
        fourButton          =   (Button)findViewById(R.id.btn4);
        fiveButton          =   (Button)findViewById(R.id.btn5);
        sixButton           =   (Button)findViewById(R.id.btn6);
        sevenButton         =   (Button)findViewById(R.id.btn7);
        eightButton         =   (Button)findViewById(R.id.btn8);
        nineButton          =   (Button)findViewById(R.id.btn9);
        carryView3          =  (TextView)findViewById(R.id.retenue11);
        carryView1          =  (TextView)findViewById(R.id.retenue1);
        carryView2          =  (TextView)findViewById(R.id.retenue2);
        readView                  =   (TextView)findViewById(R.id.mytextread);
        nextImage            = (ImageView)findViewById(R.id.btnSuivantSelectionMultiple);
        headerView               = (TextView)findViewById(R.id.btnEntete);

        questionView              = (TextView)findViewById(R.id.txtQuestion4);



        // Boxes 16..20 hold the expected answer digits, so they start hidden. Boxes 11..15 are the
        // ones the user fills.
        partView16.setVisibility(View.INVISIBLE);
        partView17.setVisibility(View.INVISIBLE);
        partView18.setVisibility(View.INVISIBLE);
        partView19.setVisibility(View.INVISIBLE);
        partView20.setVisibility(View.INVISIBLE);

        database=new QuestionDatabase(this);
        try
        {
            // passe indexes lesquestions. It must be less than the list size, or the get calls
            // below throw.
            passe= Integer.parseInt( getIntent().getExtras().get("PASSE_RANG").toString());

        }
        catch(Exception e) {
            passe=0;

        }



        headerView.setText(lesquestions.get(passe).title);


        questionView.setText(lesquestions.get(passe).questionText);
        operationView.setText(lesquestions.get(passe).operation);

        // contains("") is true for any string, so the question text is always rendered as HTML
        // here.
        if(lesquestions.get(passe).questionText.contains("<br/>") ||lesquestions.get(passe).questionText.contains("")||lesquestions.get(passe).questionText.contains("<b>")
                ||lesquestions.get(passe).title.equals("وحدات قياس الحجوم و السعات")||lesquestions.get(passe).title.equals("وحدات قياس الحجوم(2): وحدات الحجم و وحدات السعة")
        )
        { questionView.setText(Html.fromHtml(lesquestions.get(passe).questionText)); }

        // The parts are separated by "///" and at least 15 entries are needed. Entries 0..9 fill
        // boxes 1..10, and entries 10..14 fill the hidden expected boxes 16..20. Every "xx" is
        // removed before display.
        partValues= lesquestions.get(passe).parts.split("///");
        // The carries are separated by "-" and at least 3 entries are needed. Entry 0 goes to
        // carryView2, entry 1 to carryView1 and entry 2 to carryView3.
        carryValues= lesquestions.get(passe).carries.split("-");
        partView1.setText(partValues[0].replace("xx",""));
        partView2.setText(partValues[1].replace("xx",""));
        partView3.setText(partValues[2].replace("xx",""));
        partView4.setText(partValues[3].replace("xx",""));
        partView5.setText(partValues[4].replace("xx",""));
        partView6.setText(partValues[5].replace("xx",""));
        partView7.setText(partValues[6].replace("xx",""));
        partView8.setText(partValues[7].replace("xx",""));
        partView9.setText(partValues[8].replace("xx",""));
        partView10.setText(partValues[9].replace("xx",""));

        partView16.setText(partValues[10].replace("xx",""));
        partView17.setText(partValues[11].replace("xx",""));
        partView18.setText(partValues[12].replace("xx",""));
        partView19.setText(partValues[13].replace("xx",""));
        partView20.setText(partValues[14].replace("xx",""));
        
        // Carries are rendered in red through HTML and stay invisible until validate is pressed.
        carryView2.setText( Html.fromHtml("  <font color='red'>"+carryValues[0].replace("xx","")+"</font></b>"));
        carryView1.setText( Html.fromHtml("  <font color='red'>"+carryValues[1].replace("xx","")+"</font></b>"));
        carryView3.setText( Html.fromHtml("  <font color='red'>"+carryValues[2].replace("xx","")+"</font></b>"));

        carryView1.setVisibility(View.INVISIBLE);
        carryView2.setVisibility(View.INVISIBLE);
        carryView3.setVisibility(View.INVISIBLE);
         // each digit key fills the rightmost empty answer box
         zeroButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("0");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("0");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("0");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("0");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("0");
                }
            }
        });
         oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("1");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("1");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("1");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("1");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("1");
                }
            }
        });
         twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("2");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("2");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("2");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("2");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("2");
                }
            }
        });
         threeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("3");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("3");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("3");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("3");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("3");
                }
            }
        });
         fourButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("4");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("4");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("4");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("4");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("4");
                }
            }
        });
         fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("5");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("5");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("5");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("5");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("5");
                }
            }
        });
         sixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("6");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("6");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("6");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("6");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("6");
                }
            }
        });
         sevenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("7");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("7");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("7");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("7");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("7");
                }
            }
        });
         eightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("8");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("8");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("8");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("8");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("8");
                }
            }
        });
         nineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(partView15.getText().toString().isEmpty()) {
                    partView15.setText("9");
                }
                else if(partView14.getText().toString().isEmpty()) {
                    partView14.setText("9");
                }
                else if(partView13.getText().toString().isEmpty()) {
                    partView13.setText("9");
                }
                else if(partView12.getText().toString().isEmpty()) {
                    partView12.setText("9");
                }
                else if(partView11.getText().toString().isEmpty()) {
                    partView11.setText("9");
                }
            }
        });
         // delete clears the leftmost filled answer box
         deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!partView11.getText().toString().isEmpty()) {
                    partView11.setText("");
                }
                else if(!partView12.getText().toString().isEmpty()) {
                    partView12.setText("");
                }
                else if(!partView13.getText().toString().isEmpty()) {
                    partView13.setText("");
                }
                else if(!partView14.getText().toString().isEmpty()) {
                    partView14.setText("");
                }
                else if(!partView15.getText().toString().isEmpty()) {
                    partView15.setText("");
                }
            }
        });

        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent imgIntent, menuIntent;
                // The player is released before leaving, so a clip that is still playing does not
                // hold the media resource.
                if (mediaPlayer!=null){
                    mediaPlayer.release();
                    mediaPlayer=null;
                }
                // An empty question list goes straight to the score screen, carrying the running
                // totals.
                if(lesquestions.size()==0) {
                    menuIntent = new Intent(getApplicationContext(), ScoreActivity.class);
                    menuIntent.putExtra("PASSE_RANG", " passe.toString()");
                    menuIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    menuIntent.putExtra("Encouragement", encouragement.toString());
                    menuIntent.putExtra("Score", Score.toString());
                    menuIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    menuIntent.putExtra("fausseRep1", fausseRep1);
                    menuIntent.putExtra("fausseRep2", fausseRep2);
                    menuIntent.putExtra("condFausseRep", condFausseRep);
                    menuIntent.putExtra("DISCIPLINE", discipline);

                    startActivity(menuIntent);
                }
                if (lesquestions.size()>0)

                {
                    // Validate sets aux2 once an answer is given, so this block runs only for a
                    // question left unanswered. It appends the current question id to the skip
                    // list of the current round.
                    if(aux1==0&& aux3==0&& aux2==0 &&aux4==0&& aux5==0&& aux6==0&& aux7==0&&aux8==0&& aux9==0&& aux10==0){
                        // Which list receives the id depends on the round: "0" and "3" use
                        // NonRepondu1, "1" uses NonRepondu2, "2" uses NonRepondu3, "4" uses
                        // NonRepondu5. Ids are joined with commas and no trailing comma, for
                        // example "4,9".
                        if(TOUT_REPONDU.equals("0")){
                            if(!NonRepondu1.isEmpty()){
                                NonRepondu1=NonRepondu1+","+lesquestions.get(passe).getId();
                            }
                            else{
                                NonRepondu1=String.valueOf(lesquestions.get(passe).getId());

                            }

                        }
                        else if(TOUT_REPONDU.equals("1")){
                            if(NonRepondu2.isEmpty()){
                                NonRepondu2=String.valueOf(lesquestions.get(passe).getId());
                            }
                            else{
                                NonRepondu2=NonRepondu2+","+lesquestions.get(passe).getId();
                            }

                        }
                        else if(TOUT_REPONDU.equals("2")){
                            if(NonRepondu3.isEmpty()){
                                NonRepondu3=String.valueOf(lesquestions.get(passe).getId());
                            }
                            else{
                                NonRepondu3=NonRepondu3+","+lesquestions.get(passe).getId();
                            }

                        }
                        else if(TOUT_REPONDU.equals("3")){
                            if(!NonRepondu1.isEmpty()){
                                NonRepondu1=NonRepondu1+","+lesquestions.get(passe).getId();
                            }
                            else{
                                NonRepondu1=String.valueOf(lesquestions.get(passe).getId());

                            }

                        }
                        else if(TOUT_REPONDU.equals("4")){
                            if(NonRepondu5.isEmpty()){
                                NonRepondu5=String.valueOf(lesquestions.get(passe).getId());
                            }
                            else{
                                NonRepondu5=NonRepondu5+","+lesquestions.get(passe).getId();
                            }

                        }
                    }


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
                    readView.setText("");
                    aux2=0;


                    // The last question of the list was just left, so this starts a new round.
                    // TOUT_REPONDU moves "0"→"1" and "3"→"1" (replaying NonRepondu1), "1"→"2"
                    // (replaying NonRepondu2), "2"→"3" (replaying NonRepondu3), and "4"→"5"
                    // (replaying NonRepondu5). Any other value leaves Requete empty.
                    if(passe+1==lesquestions.size() ){
                        passe=0;
                        // Requete is reset here, so the "Requete+list" and "Requete=list" branches
                        // below yield the same string. Either way it equals the chosen NonRepondu
                        // list.
                        Requete="";
                        if(!TOUT_REPONDU.equals("0")){
                            if(TOUT_REPONDU.equals("1")){
                                TOUT_REPONDU="2";
                                NonRepondu1="";
                                NonRepondu3="";
                                if(!NonRepondu2.isEmpty()) {
                                    Requete =Requete+NonRepondu2;
                                    System.out.println( "***************************************************************************** :");
                                    System.out.println( "Requete :"+Requete);
                                    System.out.println( "nonRepondu1 :"+TOUT_REPONDU);
                                    System.out.println( "nonRepondu1 :"+NonRepondu1);
                                    System.out.println( "nonRepondu2 :"+NonRepondu2);
                                    System.out.println( "nonRepondu3 :"+NonRepondu3);
                                    System.out.println( "SIZE :"+lesquestions.size());
                                    System.out.println( "PASSE :"+passe);
                                    System.out.println( "***************************************************************************** :");
                                }
                                else{
                                    Requete=NonRepondu2;
                                }
                            }
                            else if(TOUT_REPONDU.equals("2")){
                                TOUT_REPONDU="3";
                                NonRepondu1="";
                                NonRepondu2="";
                                if(NonRepondu3.isEmpty()){
                                    Requete=NonRepondu3;
                                }
                                else{
                                    Requete=Requete+NonRepondu3;
                                }
                                System.out.println( "***************************************************************************** :");
                                System.out.println( "Requete :"+Requete);
                                System.out.println( "nonRepondu1 :"+TOUT_REPONDU);
                                System.out.println( "nonRepondu1 :"+NonRepondu1);
                                System.out.println( "nonRepondu2 :"+NonRepondu2);
                                System.out.println( "nonRepondu3 :"+NonRepondu3);
                                System.out.println( "SIZE :"+lesquestions.size());
                                System.out.println( "PASSE :"+passe);
                                System.out.println( "***************************************************************************** :");



                            }

                            else if(TOUT_REPONDU.equals("3")){
                                TOUT_REPONDU="1";
                                NonRepondu2="";
                                NonRepondu3="";
                                if(!NonRepondu1.isEmpty()) {
                                    Requete =Requete+NonRepondu1;
                                }
                                else{
                                    Requete=NonRepondu1;
                                }
                            }
                            else if(TOUT_REPONDU.equals("4")){
                                TOUT_REPONDU="5";
                                NonRepondu2="";
                                NonRepondu3="";
                                NonRepondu1="";
                                if(NonRepondu5.isEmpty()){
                                    Requete=NonRepondu5;
                                }
                                else{
                                    Requete=Requete+NonRepondu5;
                                }
                                System.out.println( "***************************************************************************** :");
                                System.out.println( "Requete :"+Requete);
                                System.out.println( "nonRepondu1 :"+TOUT_REPONDU);
                                System.out.println( "nonRepondu1 :"+NonRepondu1);
                                System.out.println( "nonRepondu2 :"+NonRepondu2);
                                System.out.println( "nonRepondu3 :"+NonRepondu3);
                                System.out.println( "nonRepondu4 :"+NonRepondu4);
                                System.out.println( "nonRepondu5 :"+NonRepondu5);
                                System.out.println( "SIZE :"+lesquestions.size());
                                System.out.println( "PASSE :"+passe);
                                System.out.println( "***************************************************************************** :");
                            }
                        }
                        else{
                            TOUT_REPONDU="1";
                            NonRepondu2="";
                            NonRepondu3="";
                            if(NonRepondu1.isEmpty()){
                                Requete=NonRepondu1;
                            }
                            else{
                                Requete=Requete+NonRepondu1;
                            }
                            System.out.println( "***************************************************************************** :");
                            System.out.println( "Requete :"+Requete);
                            System.out.println( "nonRepondu1 :"+TOUT_REPONDU);
                            System.out.println( "nonRepondu1 :"+NonRepondu1);
                            System.out.println( "nonRepondu2 :"+NonRepondu2);
                            System.out.println( "nonRepondu3 :"+NonRepondu3);
                            System.out.println( "SIZE :"+lesquestions.size());
                            System.out.println( "PASSE :"+passe);
                            System.out.println( "***************************************************************************** :");
                        }
                        lesquestions.clear();
                        // The next round is reloaded from the ids gathered in Requete. If Requete
                        // is empty the list comes back with no rows, and the check below sends the
                        // user to ScoreActivity.
                        lesquestions=database.queryQuestions("select * from lesquestions where id in("+idList(Requete)+")");
                    }  else{ passe++;}


                }

                // This runs after a possible reload. An empty list means no ids were left to
                // replay, so the session ends on ScoreActivity.
                if(lesquestions.size()==0) {
                    menuIntent = new Intent(getApplicationContext(), ScoreActivity.class);
                    menuIntent.putExtra("PASSE_RANG", " passe.toString()");
                    menuIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    menuIntent.putExtra("Encouragement", encouragement.toString());
                    menuIntent.putExtra("Score", Score.toString());
                    menuIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    menuIntent.putExtra("fausseRep1", fausseRep1);
                    menuIntent.putExtra("fausseRep2", fausseRep2);
                    menuIntent.putExtra("condFausseRep", condFausseRep);
                    menuIntent.putExtra("DISCIPLINE", discipline);

                    startActivity(menuIntent);
                }



                 else

                if(lesquestions.size()>0)

            {


                // This dispatches to the screen for the next question's type. Most branches fill
                // their own extras and return.
                if (lesquestions.get(passe).getType().equals("0")) {

                    imgIntent = new Intent(getApplicationContext(), MainActivity.class);
                    imgIntent.putExtra("PASSE_RANG", passe.toString());
                    imgIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    imgIntent.putExtra("Encouragement", encouragement.toString());
                    imgIntent.putExtra("Score", Score.toString());
                    imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                    imgIntent.putExtra("NonRepondu1", NonRepondu1);
                    imgIntent.putExtra("NonRepondu2", NonRepondu2);
                    imgIntent.putExtra("NonRepondu3", NonRepondu3);
                    imgIntent.putExtra("NonRepondu5", NonRepondu5);
                    imgIntent.putExtra("REQUETE", Requete);
                    imgIntent.putExtra("fausseRep1", fausseRep1);
                    imgIntent.putExtra("fausseRep2", fausseRep2);
                    imgIntent.putExtra("condFausseRep", condFausseRep);
                    imgIntent.putExtra("DISCIPLINE", discipline);
                    imgIntent.putExtra("non", non);
                    startActivity(imgIntent);
                    pendingValue = 0;
                    return;

                } else if (lesquestions.get(passe).getType().equals("soustraire1")) {
                    imgIntent = new Intent(getApplicationContext(), Soustraire1.class);

                    imgIntent.putExtra("PASSE_RANG", passe.toString());
                    imgIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    imgIntent.putExtra("Encouragement", encouragement.toString());
                    imgIntent.putExtra("Score", Score.toString());
                    imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                    imgIntent.putExtra("NonRepondu1", NonRepondu1);
                    imgIntent.putExtra("NonRepondu2", NonRepondu2);
                    imgIntent.putExtra("NonRepondu3", NonRepondu3);
                    imgIntent.putExtra("NonRepondu5", NonRepondu5);
                    imgIntent.putExtra("fausseRep1", fausseRep1);
                    imgIntent.putExtra("fausseRep2", fausseRep2);
                    imgIntent.putExtra("REQUETE", Requete);
                    imgIntent.putExtra("DISCIPLINE", discipline);
                    imgIntent.putExtra("condFausseRep", condFausseRep);
                    imgIntent.putExtra("non", non);
                    startActivity(imgIntent);
                    pendingValue = 0;
                    return;
                } else if (lesquestions.get(passe).getType().equals("1")) {

                    imgIntent = new Intent(getApplicationContext(), ChoixActivity.class);
                    imgIntent.putExtra("PASSE_RANG", passe.toString());
                    imgIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    imgIntent.putExtra("Encouragement", encouragement.toString());
                    imgIntent.putExtra("Score", Score.toString());
                    imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                    imgIntent.putExtra("NonRepondu1", NonRepondu1);
                    imgIntent.putExtra("NonRepondu2", NonRepondu2);
                    imgIntent.putExtra("NonRepondu3", NonRepondu3);
                    imgIntent.putExtra("NonRepondu5", NonRepondu5);
                    imgIntent.putExtra("fausseRep1", fausseRep1);
                    imgIntent.putExtra("fausseRep2", fausseRep2);
                    imgIntent.putExtra("REQUETE", Requete);
                    imgIntent.putExtra("DISCIPLINE", discipline);
                    imgIntent.putExtra("condFausseRep", condFausseRep);
                    imgIntent.putExtra("non", non);
                    startActivity(imgIntent);
                    pendingValue = 0;
                    return;

                } else if (lesquestions.get(passe).getType().equals("2")) {
                    imgIntent = new Intent(getApplicationContext(), SelectionActivity.class);
                    imgIntent.putExtra("PASSE_RANG", passe.toString());
                    imgIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    imgIntent.putExtra("Encouragement", encouragement.toString());
                    imgIntent.putExtra("Score", Score.toString());
                    imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                    imgIntent.putExtra("NonRepondu1", NonRepondu1);
                    imgIntent.putExtra("NonRepondu2", NonRepondu2);
                    imgIntent.putExtra("NonRepondu3", NonRepondu3);
                    imgIntent.putExtra("NonRepondu5", NonRepondu5);
                    imgIntent.putExtra("REQUETE", Requete);
                    imgIntent.putExtra("fausseRep1", fausseRep1);
                    imgIntent.putExtra("fausseRep2", fausseRep2);
                    imgIntent.putExtra("condFausseRep", condFausseRep);
                    imgIntent.putExtra("DISCIPLINE", discipline);
                    imgIntent.putExtra("non", non);
                    startActivity(imgIntent);
                    pendingValue = 0;
                    return;
                } else if (lesquestions.get(passe).getType().equals("3")) {
                    imgIntent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                    imgIntent.putExtra("PASSE_RANG", passe.toString());
                    imgIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    imgIntent.putExtra("Encouragement", encouragement.toString());
                    imgIntent.putExtra("Score", Score.toString());
                    imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                    imgIntent.putExtra("NonRepondu1", NonRepondu1);
                    imgIntent.putExtra("NonRepondu2", NonRepondu2);
                    imgIntent.putExtra("NonRepondu3", NonRepondu3);
                    imgIntent.putExtra("NonRepondu5", NonRepondu5);
                    imgIntent.putExtra("REQUETE", Requete);
                    imgIntent.putExtra("fausseRep1", fausseRep1);
                    imgIntent.putExtra("fausseRep2", fausseRep2);
                    imgIntent.putExtra("condFausseRep", condFausseRep);
                    imgIntent.putExtra("DISCIPLINE", discipline);
                    imgIntent.putExtra("non", non);
                    startActivity(imgIntent);
                    pendingValue = 0;
                    return;
                } else if (lesquestions.get(passe).getType().equals("5")) {
                    imgIntent = new Intent(getApplicationContext(), ImgMainActivity.class);
                    imgIntent.putExtra("PASSE_RANG", passe.toString());
                    imgIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    imgIntent.putExtra("Encouragement", encouragement.toString());
                    imgIntent.putExtra("Score", Score.toString());
                    imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                    imgIntent.putExtra("NonRepondu1", NonRepondu1);
                    imgIntent.putExtra("NonRepondu2", NonRepondu2);
                    imgIntent.putExtra("NonRepondu3", NonRepondu3);
                    imgIntent.putExtra("NonRepondu5", NonRepondu5);
                    imgIntent.putExtra("REQUETE", Requete);
                    imgIntent.putExtra("fausseRep1", fausseRep1);
                    imgIntent.putExtra("fausseRep2", fausseRep2);
                    imgIntent.putExtra("condFausseRep", condFausseRep);
                    imgIntent.putExtra("DISCIPLINE", discipline);
                    imgIntent.putExtra("non", non);
                    startActivity(imgIntent);
                    pendingValue = 0;
                    return;

                } else if (lesquestions.get(passe).getType().equals("31")) {
                    imgIntent = new Intent(getApplicationContext(), Operation1Activity.class);

                } else if (lesquestions.get(passe).getType().equals("32")) {
                    imgIntent = new Intent(getApplicationContext(), Operation2Activity.class);

                } else if (lesquestions.get(passe).getType().equals("33")) {
                    imgIntent = new Intent(getApplicationContext(), Operation3.class);

                } else if (lesquestions.get(passe).getType().equals("34")) {
                    imgIntent = new Intent(getApplicationContext(), Operation4.class);

                } else if (lesquestions.get(passe).getType().equals("35")) {
                    imgIntent = new Intent(getApplicationContext(), Operation5.class);

                } else if (lesquestions.get(passe).getType().equals("36")) {
                    imgIntent = new Intent(getApplicationContext(), Operation6.class);

                } else if (lesquestions.get(passe).getType().equals("33")) {
                    imgIntent = new Intent(getApplicationContext(), Operation1Activity.class);

                } else if (lesquestions.get(passe).getType().equals("34")) {
                    imgIntent = new Intent(getApplicationContext(), Operation4.class);

                } else if (lesquestions.get(passe).getType().equals("35")) {
                    imgIntent = new Intent(getApplicationContext(), Operation5.class);


                } else if (lesquestions.get(passe).getType().equals("6")) {

                    imgIntent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                    imgIntent.putExtra("PASSE_RANG", passe.toString());
                    imgIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                    imgIntent.putExtra("Encouragement", encouragement.toString());
                    imgIntent.putExtra("Score", Score.toString());
                    imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                    imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                    imgIntent.putExtra("NonRepondu1", NonRepondu1);
                    imgIntent.putExtra("NonRepondu2", NonRepondu2);
                    imgIntent.putExtra("NonRepondu3", NonRepondu3);
                    imgIntent.putExtra("NonRepondu5", NonRepondu5);
                    imgIntent.putExtra("REQUETE", Requete);
                    imgIntent.putExtra("fausseRep1", fausseRep1);
                    imgIntent.putExtra("fausseRep2", fausseRep2);
                    imgIntent.putExtra("condFausseRep", condFausseRep);
                    imgIntent.putExtra("DISCIPLINE", discipline);
                    imgIntent.putExtra("ImgchoixInit", lesquestions.get(passe).getImgchoixInit());
                    imgIntent.putExtra("non", non);

                    startActivity(imgIntent);
                    pendingValue = 0;
                    return;


                } else {
                    // An unknown type starts nothing and stays on this screen.
                    pendingValue = 0;
                    return;
                }
                // These are the extras shared by the operation screens (types 31..36). "non" is
                // not passed on this path.
                imgIntent.putExtra("PASSE_RANG", passe.toString());
                imgIntent.putExtra("COURS", lesquestions.get(passe).getCourse());
                imgIntent.putExtra("Encouragement", encouragement.toString());
                imgIntent.putExtra("Score", Score.toString());
                imgIntent.putExtra("TOUT_REPONDU", TOUT_REPONDU);
                imgIntent.putExtra("QuestionNonRepondu", QuestionNonRepondu);
                imgIntent.putExtra("NonRepondu1", NonRepondu1);
                imgIntent.putExtra("NonRepondu2", NonRepondu2);
                imgIntent.putExtra("NonRepondu3", NonRepondu3);
                imgIntent.putExtra("NonRepondu5", NonRepondu5);
                imgIntent.putExtra("REQUETE", Requete);
                imgIntent.putExtra("fausseRep1", fausseRep1);
                imgIntent.putExtra("fausseRep2", fausseRep2);
                imgIntent.putExtra("condFausseRep", condFausseRep);
                imgIntent.putExtra("DISCIPLINE", discipline);
                startActivity(imgIntent);


            }
                pendingValue=0;
        }

        });




        validateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Only the rightmost box, partView15, is checked for emptiness. Because digits
                // fill from the right, a non-empty partView15 means at least one digit was typed.
                if(partView15.getText().toString().isEmpty()) {
                    Toast.makeText(Soustraire1.this, " الرجاء كتابة إجابتكم.شكراً... ",Toast.LENGTH_SHORT).show(); }
                else {
                    yesImage.setImageResource(R.drawable.ok1);//show correct
                    yesImage.setVisibility(View.VISIBLE);
                    // The field state starts at 0 and is not changed in this class, so state != 0 is
                    // false here. These calls disable the answer boxes and keypad once an answer is
                    // validated.
                    partView11.setEnabled(state != 0);
                    partView12.setEnabled(state != 0);
                    partView13.setEnabled(state != 0);
                    partView14.setEnabled(state != 0);
                    partView15.setEnabled(state != 0);
                    partView16.setEnabled(state != 0);
                    deleteImage.setEnabled(state != 0);
                    validateImage.setEnabled(state != 0);
                    validateImage.setEnabled(state != 0);
                    deleteImage.setEnabled(state != 0);
                    zeroButton.setEnabled(state != 0);
                    oneButton.setEnabled(state != 0);
                    twoButton.setEnabled(state != 0);
                    threeButton.setEnabled(state != 0);
                    fourButton.setEnabled(state != 0);
                    fiveButton.setEnabled(state != 0);
                    sixButton.setEnabled(state != 0);
                    sevenButton.setEnabled(state != 0);
                    eightButton.setEnabled(state != 0);
                    nineButton.setEnabled(state != 0);
                    // The carry digits stay hidden until the first validation, and then they are shown
                    // whatever the outcome.
                    carryView3.setVisibility(View.VISIBLE);
                    carryView1.setVisibility(View.VISIBLE);
                    carryView2.setVisibility(View.VISIBLE);
                    System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :"+dazjawab);
                    // Each validation that gets past the empty check adds 5 to dazjawab.
                    dazjawab=dazjawab+5;
                    // The question is answered, so next does not queue it again.
                    aux2=1;

                    // This is a bounds guard for the lesquestions.get(passe) calls below.
                    if(passe< lesquestions.size() ) {
                        partView11.getText().toString().replaceAll("  "," ");
                        partView11.getText().toString().trim();

                        // All spaces are stripped from the typed digits before comparing. On the
                        // expected side only commas are replaced with dots. The comparison ignores
                        // case.
                        String currentQuestion=partView11.getText().toString().replaceAll("  "," ").replaceAll(" ","").trim();
                        String currentValidator =partView16.getText().toString().toString().replace(",",".");
                        String currentQuestion1 =partView12.getText().toString().replaceAll("  "," ").replaceAll(" ","").trim();
                        String currentValidator1 =partView17.getText().toString().toString().replace(",",".");
                        String currentQuestion2 =partView13.getText().toString().replaceAll("  "," ").replaceAll(" ","").trim();
                        String currentValidator2 =partView18.getText().toString().toString().replace(",",".");
                        String currentQuestion3 =partView14.getText().toString().replaceAll("  "," ").replaceAll(" ","").trim();
                        String currentValidator3 =partView19.getText().toString().toString().replace(",",".");
                        String currentQuestion4 =partView15.getText().toString().replaceAll("  "," ").replaceAll(" ","").trim();
                        String currentValidator4 =partView20.getText().toString().toString().replace(",",".");

                        // The answer counts as correct only when all five boxes 11..15 match their
                        // expected values in 16..20, position by position.
                        if(currentQuestion.equalsIgnoreCase(currentValidator)&&currentQuestion1.equalsIgnoreCase(currentValidator1)
                                &&currentQuestion2.equalsIgnoreCase(currentValidator2)

                                &&currentQuestion3.equalsIgnoreCase(currentValidator3)&&currentQuestion4.equalsIgnoreCase(currentValidator4)
                                ) {
                            try
                            {


                                yesImage.setImageResource(R.drawable.ok1);//show correct
                                yesImage.setVisibility(View.VISIBLE);
                                partView11.setEnabled(state != 0);
                                partView12.setEnabled(state != 0);
                                partView13.setEnabled(state != 0);
                                partView14.setEnabled(state != 0);
                                partView15.setEnabled(state != 0);
                                partView16.setEnabled(state != 0);
                                deleteImage.setEnabled(state != 0);
                                validateImage.setEnabled(state != 0);
                                validateImage.setEnabled(state != 0);
                                deleteImage.setEnabled(state != 0);
                                zeroButton.setEnabled(state != 0);
                                oneButton.setEnabled(state != 0);
                                twoButton.setEnabled(state != 0);
                                threeButton.setEnabled(state != 0);
                                fourButton.setEnabled(state != 0);
                                fiveButton.setEnabled(state != 0);
                                sixButton.setEnabled(state != 0);
                                sevenButton.setEnabled(state != 0);
                                eightButton.setEnabled(state != 0);
                                nineButton.setEnabled(state != 0);
                                // Encouragement counts correct answers from 3 up to 35 and then
                                // starts again at 3. Each value picks one voice clip, and the
                                // value goes up by one after every correct answer.
                                if(encouragement==36)
                                { encouragement=3;}
                                try
                                {


                                    if(encouragement==3){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix28);
                                    }
                                    else if(encouragement==4){
                                        mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.voix4);
                                    }
                                    else if(encouragement==5){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix5);
                                    }
                                    else if(encouragement==6){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix24);
                                    }
                                    else if(encouragement==7){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix7);
                                    }
                                    else if(encouragement==8){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix8);
                                    }
                                    else if(encouragement==9){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix9);
                                    }
                                    else if(encouragement==10){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix10);
                                    }
                                    else if(encouragement==11){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix11);
                                    }
                                    else if(encouragement==12){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix12);
                                    }
                                    else if(encouragement==13){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix19);
                                    }
                                    else if(encouragement==14){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix14);
                                    }
                                    else if(encouragement==15){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix29);
                                    }
                                    else if(encouragement==16){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix23);
                                    }
                                    else if(encouragement==17){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix11);
                                    }
                                    else if(encouragement==18){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix21);
                                    }
                                    else if(encouragement==19){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix19);
                                    }
                                    else if(encouragement==20){
                                        mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix20);
                                    }else if(encouragement==21){
                                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix21);
                                } else if(encouragement==22){
                                    mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix22);
                                }else if(encouragement==23){  mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix23);
                                }else if(encouragement==24){  mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix6);
                                }else if(encouragement==25){  mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix25);
                                }else if(encouragement==26){  mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix26);
                                }else if(encouragement==27){ mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix27);
                                }else if(encouragement==28){ mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix28);
                                }else if(encouragement==29){ mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix29);
                                }else if(encouragement==30){ mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix30);
                                }else if(encouragement==31){ mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix31);
                                }else if(encouragement==32){ mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix32);
                                }else if(encouragement==33){   mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix33);
                                }else if(encouragement==34){   mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix34);
                                }else if(encouragement==35){   mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.voix35);
                                }

                                    // only the values handled above have a sound to play
                                    if(encouragement>=3&&encouragement<=35) {
                                        mediaPlayer.start();
                                    }
                                }
                                catch(Exception e)
                                {  encouragement=3;

                                }


                                // Score counts only answers that fully match.
                                Score++;

                                System.out.println( "********************* SCORE  ****************************************** :");

                                System.out.println( "SCORE :"+Score);


                                // This removes the id of the question just answered correctly from
                                // fausseRep. The patterns "id," and ",id" cover the leading,
                                // middle and trailing positions, for example "4,12,7" becomes
                                // "4,7" for id 12.
                                if( fausseRep.contains(String.valueOf(lesquestions.get(passe).getId())+",")) {
                                    fausseRep = fausseRep.replace(String.valueOf(lesquestions.get(passe).getId())+",", "");
                                }

                                if( fausseRep.contains(","+String.valueOf(lesquestions.get(passe).getId()))) {
                                    fausseRep = fausseRep.replace(","+String.valueOf(lesquestions.get(passe).getId()), "");
                                }


                                // With no comma left, fausseRep holds at most one id. If that id
                                // is the current one it is cleared, for example "12" becomes "".
                                if( !fausseRep.contains(",")) {
                                    fausseRep = fausseRep.replace(String.valueOf(lesquestions.get(passe).getId()), "");
                                }
                                // The encouragement counter advances after each correct answer,
                                // feeding the wrap to 3 at 36.
                                encouragement++;
                            }catch (Exception e)
                            {

                            }
                        }
                        else {
                            partView11.setEnabled(state != 0);
                            partView12.setEnabled(state != 0);
                            partView13.setEnabled(state != 0);
                            partView14.setEnabled(state != 0);
                            partView15.setEnabled(state != 0);
                            partView16.setEnabled(state != 0);

                            // On a wrong answer each box is compared again on its own. Mismatches
                            // are painted red next to the revealed expected digit in green, and
                            // matching boxes are painted green.
                            if (!partView11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(partView16.getText().toString().toString().replace(",", ".")))

                            {
                                partView20.setVisibility(View.VISIBLE);
                                partView19.setVisibility(View.VISIBLE);
                                partView18.setVisibility(View.VISIBLE);
                                partView17.setVisibility(View.VISIBLE);
                                partView16.setVisibility(View.VISIBLE);

                                // The box text is replaced with styled HTML. After this it no
                                // longer holds just the typed digit.
                                partView11.setText(Html.fromHtml("  <font color='red'>" + partView11.getText().toString() + "</font></b>"));
                                partView16.setText(Html.fromHtml("  <font color='#85C441'>" + partView16.getText().toString() + "</font></b>"));
                            } else {
                                partView11.setText(Html.fromHtml("  <font color='#85C441'>" + partView11.getText().toString() + "</font></b>"));

                            }
                            if (!partView12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(partView17.getText().toString().toString().replace(",", ".")))

                            {
                                partView20.setVisibility(View.VISIBLE);
                                partView19.setVisibility(View.VISIBLE);
                                partView18.setVisibility(View.VISIBLE);
                                partView17.setVisibility(View.VISIBLE);
                                partView16.setVisibility(View.VISIBLE);

                                partView12.setText(Html.fromHtml("  <font color='red'>" + partView12.getText().toString() + "</font></b>"));
                                partView17.setText(Html.fromHtml("  <font color='#85C441'>" + partView17.getText().toString() + "</font></b>"));
                            } else {
                                partView12.setText(Html.fromHtml("  <font color='#85C441'>" + partView12.getText().toString() + "</font></b>"));

                            }
                            if (!partView13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(partView18.getText().toString().toString().replace(",", ".")))

                            {
                                partView20.setVisibility(View.VISIBLE);
                                partView19.setVisibility(View.VISIBLE);
                                partView18.setVisibility(View.VISIBLE);
                                partView17.setVisibility(View.VISIBLE);
                                partView16.setVisibility(View.VISIBLE);

                                partView13.setText(Html.fromHtml("  <font color='red'>" + partView13.getText().toString() + "</font></b>"));
                                partView18.setText(Html.fromHtml("  <font color='#85C441'>" + partView18.getText().toString() + "</font></b>"));
                            } else {
                                partView13.setText(Html.fromHtml("  <font color='#85C441'>" + partView13.getText().toString() + "</font></b>"));

                            }
                            if (!partView14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(partView19.getText().toString().toString().replace(",", ".")))

                            {
                                partView20.setVisibility(View.VISIBLE);
                                partView19.setVisibility(View.VISIBLE);
                                partView18.setVisibility(View.VISIBLE);
                                partView17.setVisibility(View.VISIBLE);
                                partView16.setVisibility(View.VISIBLE);

                                partView14.setText(Html.fromHtml("  <font color='red'>" + partView14.getText().toString() + "</font></b>"));
                                partView19.setText(Html.fromHtml("  <font color='#85C441'>" + partView19.getText().toString() + "</font></b>"));
                            } else {
                                partView14.setText(Html.fromHtml("  <font color='#85C441'>" + partView14.getText().toString() + "</font></b>"));

                            }
                            if (!partView15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(partView20.getText().toString().toString().replace(",", ".")))

                            {
                                partView20.setVisibility(View.VISIBLE);
                                partView19.setVisibility(View.VISIBLE);
                                partView18.setVisibility(View.VISIBLE);
                                partView17.setVisibility(View.VISIBLE);
                                partView16.setVisibility(View.VISIBLE);

                                partView15.setText(Html.fromHtml("  <font color='red'>" + partView15.getText().toString() + "</font></b>"));
                                partView20.setText(Html.fromHtml("  <font color='#85C441'>" + partView20.getText().toString() + "</font></b>"));
                            } else {
                                partView15.setText(Html.fromHtml("  <font color='#85C441'>" + partView15.getText().toString() + "</font></b>"));

                            }
                            // "non" picks the "wrong" clip (0 gives non1, 1 non2, 2 non3), then
                            // moves on by one.


                            if(non==0){
                                mediaPlayer= MediaPlayer.create(getApplicationContext(),R.raw.non1);
                                mediaPlayer.start();}
                            else if(non==1){
                                mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.non2);
                                mediaPlayer.start();}
                            else if(non==2){
                                mediaPlayer=MediaPlayer.create(getApplicationContext(),R.raw.non3);
                                mediaPlayer.start();}
                            non++;

                            // This keeps "non" within 0..2: 3 becomes 0.
                            if(non!=0&&non!=1&&non!=2){
                                non=0;

                            }

                        System.out.println( "********************* SCORE  ****************************************** :");
                        System.out.println( "SCORE :"+Score+" NON "+non);

                        // condFausseRep selects where a wrong answer's id is recorded: "0" →
                        // fausseRep1, "1" → fausseRep2. Any other value records nothing.
                        if(condFausseRep.equals("0")) {

                            if (fausseRep1.isEmpty()) {
                                fausseRep1=String.valueOf(lesquestions.get(passe).getId());

                                System.out.println("Reponse Fausse1 :" + fausseRep1);
                                System.out.println( "********************* Reponse  FAUSSE   111  ****************************************** :");
                                System.out.println( "SCORE :"+Score);
                                System.out.println( "Reponse Fausse 2 :" + fausseRep2);

                            } else {
                                fausseRep1=fausseRep1+","+String.valueOf(lesquestions.get(passe).getId());

                                System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println( "SCORE :"+Score);
                                System.out.println("Reponse Fausse1 :" + fausseRep1);
                                System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :");

                                System.out.println("Reponse Fausse 2 :" + fausseRep2);




                            }
                        }
                        else if (condFausseRep.equals("1")) {
                            if (fausseRep2.isEmpty()) {
                                fausseRep2=String.valueOf(lesquestions.get(passe).getId());


                            } else {
                                fausseRep2=fausseRep2+","+String.valueOf(lesquestions.get(passe).getId());

                                System.out.println( "********************* Reponse  FAUSSE  11 ****************************************** :");
                                System.out.println( "SCORE :"+Score);
                                System.out.println("Reponse Fausse1 :" + fausseRep1);
                                System.out.println( "********************* Reponse  FAUSSE  22 ****************************************** :");

                                System.out.println("Reponse Fausse 2 :" + fausseRep2);


                            }
                        }
                        partView11.setEnabled(state != 0);
                        partView12.setEnabled(state != 0);
                        partView13.setEnabled(state != 0);
                        partView14.setEnabled(state != 0);
                        partView15.setEnabled(state != 0);
                        partView16.setEnabled(state != 0);
                        validateImage.setEnabled(state != 0);
                        try
                        {

                            // A wrong answer always ends by revealing the expected row 16..20 and
                            // showing the "false" image.
                            yesImage.setImageResource(R.drawable.nnon1);//show false
                            yesImage.setVisibility(View.VISIBLE);
                            partView11.setEnabled(state != 0);
                            partView12.setEnabled(state != 0);
                            partView13.setEnabled(state != 0);
                            partView14.setEnabled(state != 0);
                            partView15.setEnabled(state != 0);
                            partView16.setEnabled(state != 0);
                            validateImage.setEnabled(state != 0);

                            partView20.setVisibility(View.VISIBLE);
                            partView19.setVisibility(View.VISIBLE);
                            partView18.setVisibility(View.VISIBLE);
                            partView17.setVisibility(View.VISIBLE);
                            partView16.setVisibility(View.VISIBLE);


                            System.out.println( "********************* SCORE  ****************************************** :");

                            System.out.println( "SCORE :"+Score+" NON "+non);
                        }catch (Exception e)
                        {

                        }
                        }
                    }
                }
            }});


    }

    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

}
