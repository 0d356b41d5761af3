/*
 * Runs one column-arithmetic question inside a chain of exercise screens. onCreate rebuilds the
 * question list from intent extras: an id list in REQUETE, or else the course in COURS. It then
 * shows the question at PASSE_RANG, prints its given digits and carries, and hides the expected
 * result row. The keypad writes the learner's digits into a five-box row from the right, and
 * validating compares that row box by box with the hidden row, plays a clip and updates the score
 * or the wrong-answer lists. The next key records questions left without validating, advances the
 * index or starts a new round from skipped ids, and launches the screen for the next question's
 * type with all progress passed on as extras.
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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.data.Question;
import app.data.QuestionDatabase;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import java.util.Locale;

/**
 * All progress lives in these public fields for the life of one screen. onCreate fills them from
 * extras, and the next key writes them back into the next screen's Intent, so a field added here
 * must be handled in both places to survive a change of question.
 */
public class Operation2Activity extends AppCompatActivity {
	public TextView headerView;
	/**
	 * Nothing in this class changes activeIndex from 0, so every setEnabled(activeIndex != 0) call
	 * below passes false and locks that control after validation.
	 */
	public Integer activeIndex = 0;
	/**
	 * answerView1 to answerView10 show the given digits of the operation, filled from the first
	 * ten answerParts slots; they are only displayed and reset, never compared.
	 */
	public TextView answerView1,answerView2,answerView3,answerView4,answerView5,answerView6,answerView7,answerView8,answerView9,answerView10;
	public TextView retenueview2,retenueview1;
	public ImageView nextSelectionImage,validateImage,yesImage,deleteImage;
	public Button digit6Button,digit7Button,digit8Button,digit9Button,digit0Button,digit1Button,digit2Button,digit3Button,digit4Button,digit5Button;
	/**
	 * answerView11 to answerView15 are the learner's result row, filled by the keypad from
	 * answerView15 leftward and compared on validation with answerView16 to answerView20.
	 */
	public TextView answerView11,answerView12,answerView13,answerView14,answerView15;
	/**
	 * answerView16 to answerView20 hold the expected result digits from answerParts slots 10 to
	 * 14; they stay invisible until a wrong answer reveals them as the correction row.
	 */
	public TextView answerView16,answerView17,answerView18,answerView19,answerView20;
	/**
	 * Holds the clip started on validation; the next key releases it and sets it to null before
	 * leaving, so the player's native resources are not kept once the screen moves on.
	 */
	public MediaPlayer player;
	public String discipline="";
	/**
	 * Picks the praise clip on a correct answer: each value from 3 to 35 maps to a clip, the value
	 * rises by one per correct answer, and the exact value 36 is turned back into 3, so the clips
	 * cycle 3, 4, ..., 35, 3 across screens.
	 */
	public Integer encouragement=3;
	/**
	 * Picks the clip for a wrong answer (0, 1 or 2) and is passed to most next screens as the
	 * extra non, so the rotation continues from question to question.
	 */
	public Integer nonCount=0;
	public TextView operationView;
	/**
	 * Counts correct answers; it arrives as the extra Score, leaves with every launched screen and
	 * grows by one only in the correct branch of validation.
	 */
	public Integer score=0;
	/**
	 * Grows by five per validation and is written only to the saved instance state.
	 */
	public Integer answerCount=0;
	/**
	 * Index of the current question in questions; it must stay below questions.size(), or the
	 * reads in onCreate and the dispatch in the next key throw IndexOutOfBoundsException.
	 */
	public Integer passIndex=0;
	/**
	 * retryFlag and errorCount2 to errorCount9 stay 0 in this class, so only errorCount1 decides
	 * in the next key whether the question counts as unanswered: it becomes 1 once the learner
	 * validates and goes back to 0 when the next key runs.
	 */
	public Integer retryFlag=0;
	public Integer errorCount1=0,errorCount2=0,errorCount3=0,errorCount4=0,errorCount5=0,errorCount6=0,errorCount7=0,errorCount8=0,errorCount9=0;

	/**
	 * Comma-separated question ids received as the extra fausseRep.
	 */
	public String selectedIds="";
	/**
	 * Selects which list a wrong answer goes into: "0" appends to wrongAnswer1, "1" to
	 * wrongAnswer2, and any other value records nothing.
	 */
	public String fauxCondition="0";
	/**
	 * Comma-separated ids of wrongly answered questions, such as "12,7"; they travel as fausseRep1
	 * and fausseRep2 to the next screen and to ScoreActivity.
	 */
	public String wrongAnswer1="",wrongAnswer2="";
	public String questionNonRepondu="";
	/**
	 * Round state of the chain, carried as TOUT_REPONDU. It picks which unanswered list receives
	 * skipped ids and, at the end of a round, which list becomes the next round: "0" goes to "1",
	 * "1" to "2", "2" to "3", "3" back to "1", and "4" to "5".
	 */
	public String allAnsweredFlag="0";

	/**
	 * Comma-separated id list of the current round, carried as REQUETE; when it is empty, onCreate
	 * loads the whole course instead.
	 */
	public String request = "";
	/**
	 * Per-round lists of skipped question ids, in the same comma-separated form as request.
	 */
	public String unanswered1="",unanswered2="",unanswered3="",unanswered4="",unanswered5="";
	public Integer nonIndex;

	/**
	 * Given and expected digits of the current question, from answerParts split on "///"; each
	 * slot fills one box (see onCreate).
	 */
	public String[] parties;
	/**
	 * Carry digits from the question's carries text split on "-"; the first two entries are read.
	 */
	public String[] carry;

	/**
	 * Source of the question list: getQuestionsByCourse when no id list was passed, and
	 * queryQuestions with a built IN query otherwise. onCreate replaces it with a new instance
	 * after the first load, and that instance serves the next key's reload.
	 */
	public QuestionDatabase database = new QuestionDatabase(this);
	public TextView retenueview11,questionView,readTextView;
	public List<Question> questions;

	/**
	 * Text-to-speech engine created in onCreate, given a UK voice once it reports its status, and
	 * shut down in onDestroy.
	 */
	public TextToSpeech speech;

	/**
	 * Saves the counters, index and id list under their own keys; onCreate takes its state from
	 * the intent extras, not from this bundle.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("dazjawabmoi", answerCount);
		outState.putInt("passemoi", passIndex);
		outState.putInt("scoremoi", score);
		outState.putInt("activemoi", activeIndex);
		outState.putString("Requetemoi", request);

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);


		savedInstanceState.getInt("activemoi");
		savedInstanceState.getInt("scoremoi");
		savedInstanceState.getInt("passemoi");
		savedInstanceState.getInt("Requetemoi");
	}
	/**
	 * Rebuilds a comma-separated id list, keeping only entries that parse as a long, so the text
	 * placed in the IN (...) clause holds only digits, minus signs and commas. Blank entries,
	 * non-numeric entries and numbers beyond the long range (which throw NumberFormatException)
	 * are dropped. For example, " 12, ,x,+7" gives "12,7", and an empty input gives "".
	 */
	private static String idList(String ids) {
		StringBuilder sb = new StringBuilder();
		for (String part : ids.split(",")) {
			String p = part.trim();
			if (p.isEmpty()) continue;
			try {
				long id = Long.parseLong(p);
				// A comma is written only between kept ids, so dropped entries never leave leading
				// or doubled commas.
				if (sb.length() > 0) sb.append(',');
				sb.append(id);
			} catch (NumberFormatException e) {
			}
		}
		return sb.toString();
	}

	/**
	 * Back opens accueil2 instead of calling super, so the back key does not finish this screen
	 * and it stays in the task below the new one.
	 */
	@Override
	public void onBackPressed() {
		Intent loginIntent = new Intent(getApplicationContext(), accueil2.class);
		startActivity(loginIntent);
	}

	@SuppressWarnings({  "static-access", "deprecation" })
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		// Fullscreen, fixed portrait and a French default locale are applied before super.onCreate
		// and setContentView, so the layout inflated below is built with them in place.
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		Locale locale2 = new Locale("fr"); 
		Locale.setDefault(locale2);
		Configuration config2 = new Configuration();
		config2.locale = locale2;
		getBaseContext().getResources().updateConfiguration(config2,getBaseContext().getResources().getDisplayMetrics());
		String[] Encouragements = {"More efforts ", "Pay atention to your mistakes", "Excellent job", "Good", "well done !",
				"Good work", " Amazing", "Excellent job", "Fantastic ", "Perfect", "So Good", "Perfect work",
				"Very good", " Keep going", "Excellent job", "Good", "well done !", "Good work", " Amazing",
				"Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going", "Excellant",
				"Good", "well done", "Good work", " You are the best", "Waw, You are right ", "Perfect",
				"Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD",
				"Perfect work", "Very good", "Awesome ! Keep going", "Excellent job", "Good", "well done !",
				"Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
				"Awesome ! Keep going", "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ",
				"Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going", "Excellent job", "Good",
				"well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
				"Awesome ! Keep going", "Excellent job", "Good", "well done !", "Good work", " Amazing", "Fantastic ",
				"Perfect", "So GOOD", "Perfect work", "Very good", "Awesome ! Keep going", "Excellent job", "Good",
				"well done !", "Good work", " Amazing", "Fantastic ", "Perfect", "So GOOD", "Perfect work", "Very good",
				"Awesome ! Keep going"};

		// Each extra is read in its own try block. A missing Bundle, a missing key
		// (null.toString()) or a non-numeric value throws, and the field falls back to its
		// default, so an absent extra does not stop the screen.
		try {
			encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString()); 
		} catch (Exception e) {
			encouragement=3;

		}
		try {
			nonCount = Integer.parseInt(getIntent().getExtras().get("non").toString()); 
		} catch (Exception e) {
			nonCount=0;

		}
		try {
			score = Integer.parseInt(getIntent().getExtras().get("Score").toString()); 
		} catch (Exception e) {
			score=0;

		}
		try {
			discipline= getIntent().getExtras().get("DISCIPLINE").toString(); 
		} catch (Exception e) {
			discipline="";
		}
		try {
			fauxCondition= getIntent().getExtras().get("condFausseRep").toString(); 
		} catch (Exception e) {
			fauxCondition="0";
		}
		try {
			wrongAnswer1= getIntent().getExtras().get("fausseRep1").toString(); 
		} catch (Exception e) {
			wrongAnswer1="";
		}
		try {
			wrongAnswer2= getIntent().getExtras().get("fausseRep2").toString(); 
		} catch (Exception e) {
			wrongAnswer2="";
		}
		try {
			selectedIds= getIntent().getExtras().get("fausseRep").toString(); 
		} catch (Exception e) {
			selectedIds="";
		}
		try {
			allAnsweredFlag= getIntent().getExtras().get("TOUT_REPONDU").toString(); 
		} catch (Exception e) {
			allAnsweredFlag="0";
		}
		try {
			unanswered1= getIntent().getExtras().get("NonRepondu1").toString(); 
		} catch (Exception e) {
			unanswered1="";
		}
		try {
			unanswered2= getIntent().getExtras().get("NonRepondu2").toString(); 
		} catch (Exception e) {
			unanswered2="";
		}		
		try {
			unanswered3= getIntent().getExtras().get("NonRepondu3").toString(); 
		} catch (Exception e) {
			unanswered3="";
		}
		try {
			unanswered4= getIntent().getExtras().get("NonRepondu4").toString(); 
		} catch (Exception e) {
			unanswered4="";
		}		
		try {
			unanswered5= getIntent().getExtras().get("NonRepondu5").toString(); 
		} catch (Exception e) {
			unanswered5="";
		}
		try {
			encouragement = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString()); 
		} catch (Exception e) {
			encouragement=3;

		}
		//GERER l'opération Depuis questions liste 
		try {
			request = getIntent().getExtras().get("REQUETE").toString(); 
		} catch (Exception e) {

			request="";
		}
		// Without an id list, the course name is required: COURS is read with no fallback, so a
		// missing COURS extra throws here and the screen fails to start.
		if (request.isEmpty())
		{
			String course = getIntent().getExtras().get("COURS").toString();
			questions = database.getQuestionsByCourse(course);			
		}else 
		{
			request = getIntent().getExtras().get("REQUETE").toString();
			// The id list passes through idList before entering the SQL text; for example, REQUETE
			// "12,7" gives select * from lesquestions where id in(12,7).
			String sql = "select * from lesquestions where id in(" + idList(request) + ")";
			questions = database.queryQuestions(sql); 

		}
		// The voice language can only be set once the engine reports its status, so it is set
		// inside the OnInitListener callback rather than right after construction.
		speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() { @Override public void onInit(int status) {  if(status != TextToSpeech.ERROR) {  speech.setLanguage(Locale.UK); }else { Toast.makeText(Operation2Activity.this, "ERROR", Toast.LENGTH_SHORT); } } });
		super.onCreate(savedInstanceState);
		// Every findViewById lookup below must follow setContentView, because before it the views
		// do not exist and each lookup would return null.
		setContentView(R.layout.activity_operation2);
		Intent intent=getIntent();

		//Bouton OUI
		yesImage=(ImageView)findViewById(R.id.imgOui);
		//Bouton Valider selection
		validateImage=(ImageView)findViewById(R.id.imgValiderSelection);
		//Bouton Supprimer
		deleteImage=(ImageView)findViewById(R.id.supprimer);
		//Les CARRE-EDITS
		//LigneHaute
		answerView1=(TextView)findViewById(R.id.mapart1);
		answerView2=(TextView)findViewById(R.id.mapart2);
		answerView3=(TextView)findViewById(R.id.mapart3);
		answerView4=(TextView)findViewById(R.id.mapart4);
		answerView5=(TextView)findViewById(R.id.mapart5);
		answerView6=(TextView)findViewById(R.id.mapart6);
		answerView7=(TextView)findViewById(R.id.mapart7);
		answerView8=(TextView)findViewById(R.id.mapart8);
		answerView9=(TextView)findViewById(R.id.mapart9);
		answerView10=(TextView)findViewById(R.id.mapart10);
		//Operation
		operationView= (TextView)findViewById(R.id.monoperation);
		//LigneBasse
		answerView11=(TextView)findViewById(R.id.mapart11);
		answerView12=(TextView)findViewById(R.id.mapart12);
		answerView13=(TextView)findViewById(R.id.mapart13);
		answerView14=(TextView)findViewById(R.id.mapart14);
		answerView15=(TextView)findViewById(R.id.mapart15); 
		answerView16=(TextView)findViewById(R.id.mapart16);
		answerView17=(TextView)findViewById(R.id.mapart17);
		answerView18=(TextView)findViewById(R.id.mapart18);
		answerView19=(TextView)findViewById(R.id.mapart19);
		answerView20=(TextView)findViewById(R.id.mapart20); 
		//Pavé numérique
		digit0Button=(Button)findViewById(R.id.btn0);
		digit1Button=(Button)findViewById(R.id.btn1);
		digit2Button=(Button)findViewById(R.id.btn2);
		digit3Button=(Button)findViewById(R.id.btn3);
		digit4Button=(Button)findViewById(R.id.btn4);
		digit5Button=(Button)findViewById(R.id.btn5);
		digit6Button=(Button)findViewById(R.id.btn6);
		digit7Button=(Button)findViewById(R.id.btn7);
		digit8Button=(Button)findViewById(R.id.btn8);
		digit9Button=(Button)findViewById(R.id.btn9);
		//Les CARRE-RETENUES
		retenueview1=(TextView)findViewById(R.id.retenue1);
		retenueview2=(TextView)findViewById(R.id.retenue2);
		retenueview11=(TextView)findViewById(R.id.retenue11);
		//MyTextRead
		readTextView=(TextView)findViewById(R.id.mytextread);
		//Bouton Suivant
		nextSelectionImage=(ImageView)findViewById(R.id.btnSuivantSelectionMultiple);
		//Bouton ENteete
		headerView=(TextView)findViewById(R.id.btnEntete);
		//Question
		questionView=(TextView)findViewById(R.id.txtQuestion4);
		//Masquer toutes les réponses
		answerView16.setVisibility(View.INVISIBLE);
		answerView17.setVisibility(View.INVISIBLE);
		answerView18.setVisibility(View.INVISIBLE);
		answerView19.setVisibility(View.INVISIBLE);
		answerView20.setVisibility(View.INVISIBLE);

		// A new database helper replaces the one used for the first load; the next key's reload of
		// a new round goes through this instance.
		database = new QuestionDatabase(this);

		// The index defaults to the first question when PASSE_RANG is missing or not a number. The
		// list must then hold at least passIndex + 1 questions, or the reads below throw
		// IndexOutOfBoundsException.
		try {
			passIndex = Integer.parseInt(getIntent().getExtras().get("PASSE_RANG").toString()); 
		} catch (Exception e) {
			passIndex=0;
		}

		headerView.setText(questions.get(passIndex).title);
		questionView.setText(questions.get(passIndex).text);
		operationView.setText(questions.get(passIndex).operation);
		// contains("") is true for any string, so this test always passes, and the question text
		// is always set a second time as parsed HTML, replacing the plain text set just above.
		if( questions.get(passIndex).text.contains("<br/>")||questions.get(passIndex).text.contains("")
				||questions.get(passIndex).text.contains("<b>")
				|| questions.get(passIndex).title.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645 \u0648 \u0627\u0644\u0633\u0639\u0627\u062a")
				|| questions.get(passIndex).title.equals("\u0648\u062d\u062f\u0627\u062a \u0642\u064a\u0627\u0633 \u0627\u0644\u062d\u062c\u0648\u0645(2): \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u062d\u062c\u0645 \u0648 \u0648\u062d\u062f\u0627\u062a \u0627\u0644\u0633\u0639\u0629")) 
			questionView.setText(Html.fromHtml(questions.get(passIndex).text));

		//Réponse
		parties = questions.get(passIndex).answerParts.split("///");
		// carries must give at least two parts separated by "-": carry[0] fills both retenueview2
		// and retenueview11, and carry[1] fills retenueview1.
		carry = questions.get(passIndex).carries.split("-");

		answerView1.setText(parties[0].replace("xx", ""));
		answerView2.setText( parties[1].replace("xx", ""));
		answerView3.setText(parties[2].replace("xx", ""));
		answerView4.setText(parties[3].replace("xx", ""));
		answerView5.setText( parties[4].replace("xx", ""));
		answerView6.setText(parties[5].replace("xx", ""));
		answerView7.setText(parties[6].replace("xx", ""));
		answerView8.setText( parties[7].replace("xx", ""));
		answerView9.setText(parties[8].replace("xx", ""));
		answerView10.setText(parties[9].replace("xx", ""));
		answerView16.setText(parties[10].replace("xx", ""));
		answerView17.setText(parties[11].replace("xx", ""));
		answerView18.setText(parties[12].replace("xx", ""));
		answerView19.setText(parties[13].replace("xx", ""));
		answerView20.setText(parties[14].replace("xx", ""));

		// Each carry is wrapped in a red font tag, rendered with Html.fromHtml, and then hidden
		// until validation shows it.
		retenueview2.setText(Html.fromHtml("  <font color='red'>" + carry[0].replace("xx", "") + "</font></b>"));		
		retenueview1.setText(Html.fromHtml("  <font color='red'>" + carry[1].replace("xx", "") + "</font></b>"));
		retenueview11.setText(Html.fromHtml("  <font color='red'>" + carry[0].replace("xx", "") + "</font></b>"));
		retenueview1.setVisibility(View.INVISIBLE);
		retenueview2.setVisibility(View.INVISIBLE);
		retenueview11.setVisibility(View.INVISIBLE);

		//********************************	BTN  0 -- 9 *********************************************************
		// each digit fills the rightmost empty answer box, from answerView15 back to answerView11
		digit0Button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("0");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("0");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("0");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("0");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("0");}

			}
		});
		digit1Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("1");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("1");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("1");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("1");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("1");}

			}
		});
		digit2Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("2");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("2");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("2");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("2");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("2");}

			}
		});
		digit3Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("3");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("3");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("3");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("3");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("3");}

			}
		});

		digit4Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("4");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("4");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("4");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("4");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("4");}

			}
		});
		digit5Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("5");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("5");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("5");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("5");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("5");}

			}
		});

		digit6Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("6");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("6");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("6");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("6");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("6");}

			}
		});
		digit7Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("7");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("7");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("7");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("7");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("7");}

			}
		});
		digit8Button.setOnClickListener(new View.OnClickListener() {
			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("8");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("8");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("8");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("8");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("8");}

			}
		});
		// The ten digit listeners repeat the same chain with a different digit, so changing the
		// fill order means editing all ten and the delete chain together, or typing and deleting
		// will act on different boxes.
		digit9Button.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {

				if (answerView15.getText().toString().isEmpty()) {answerView15.setText("9");	}
				else  if (answerView14.getText().toString().isEmpty()) {answerView14.setText("9");}
				else  if (answerView13.getText().toString().isEmpty()) {answerView13.setText("9");}
				else  if (answerView12.getText().toString().isEmpty()) {answerView12.setText("9");}
				else  if (answerView11.getText().toString().isEmpty()) {answerView11.setText("9");}

			}
		});
		//***************************	Bouton SUPPRIMER	****************************************************

		deleteImage.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {

				// Delete clears the leftmost filled box first, which under right-to-left typing is
				// the latest digit. With 3 in answerView15 and 5 in answerView14, the first press
				// clears answerView14 and the second clears answerView15.
				if (!answerView11.getText().toString().isEmpty()) {answerView11.setText("");}	             

				else if (!answerView12.getText().toString().isEmpty()) { answerView12.setText("");}

				else if (!answerView13.getText().toString().isEmpty()) {answerView13.setText("");}

				else if (!answerView14.getText().toString().isEmpty()) {answerView14.setText("");}

				else if (!answerView15.getText().toString().isEmpty()) {answerView15.setText("");}

			}

		});

		//***************************	Bouton SUIVANT	****************************************************

		nextSelectionImage.setOnClickListener(new View.OnClickListener() {

			// The next key works in this order: it drops the current clip and records the question
			// as unanswered if it was not validated. It then advances or starts a new round, and
			// finally opens the screen for the next question's type, or the score screen when no
			// question remains.
			@Override
			public void onClick(View v) {
				if(player!=null)
				{
					player.release();
					player = null;
				}

				// An empty list ends the chain, so the score, round state and wrong-answer lists
				// go to ScoreActivity; COURS is read here with no fallback too.
				if (questions.size()==0)
				{Intent loginIntent = new Intent(getApplicationContext(), ScoreActivity.class);

				loginIntent.putExtra("PASSE_RANG"," passe.toString()");

				loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
				loginIntent.putExtra("Encouragement",encouragement.toString());
				loginIntent.putExtra("Score",score.toString());
				loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
				loginIntent.putExtra("fausseRep1",wrongAnswer1);
				loginIntent.putExtra("fausseRep2",wrongAnswer2);
				loginIntent.putExtra("condFausseRep", fauxCondition);			
				loginIntent.putExtra("DISCIPLINE",discipline);
				startActivity(loginIntent);}

				if (questions.size()>0)
				{
					// Because only errorCount1 changes in this class, this condition holds exactly
					// when the learner leaves without validating. The skipped id joins the current
					// round's list: "0" and "3" use unanswered1, "1" uses unanswered2, "2" uses
					// unanswered3 and "4" uses unanswered5, while other values record nothing. For
					// example, flag "0" with unanswered1 "12" and id 7 gives "12,7".
					if(retryFlag==0 &&errorCount1==0 &&errorCount2==0 &&errorCount3==0 &&errorCount4==0
							&&errorCount5==0 &&errorCount6==0 &&errorCount7==0 &&errorCount8==0 &&errorCount9==0)
					{
						// remember the current question as not answered
						if (allAnsweredFlag.equals("0"))
						{
							if (!unanswered1.isEmpty())
							{				
								unanswered1=unanswered1+","+ questions.get(passIndex).getId();
							}else {unanswered1=String.valueOf(questions.get(passIndex).getId());}

						}else if (allAnsweredFlag.equals("1")){
							if (unanswered2.isEmpty())
							{
								unanswered2=String.valueOf(questions.get(passIndex).getId());
							} else {	
								unanswered2=unanswered2+","+questions.get(passIndex).getId();}
						}else if (allAnsweredFlag.equals("2")){
							if (unanswered3.isEmpty()) {
								unanswered3=String.valueOf(questions.get(passIndex).getId());
							} else {	
								unanswered3=unanswered3+","+questions.get(passIndex).getId();}
						}else if (allAnsweredFlag.equals("3")){
							if (!unanswered1.isEmpty())
							{
								unanswered1=unanswered1+","+questions.get(passIndex).getId();
							}else {unanswered1=String.valueOf(questions.get(passIndex).getId());}
						}else if (allAnsweredFlag.equals("4")){
							if (unanswered5.isEmpty()) {
								unanswered5=String.valueOf(questions.get(passIndex).getId());
							} else {	
								unanswered5=unanswered5+","+questions.get(passIndex).getId();}
						}
					}

					//Configuration couleur
					answerView1.setBackgroundColor(Color.WHITE);
					answerView2.setBackgroundColor(Color.WHITE);
					answerView3.setBackgroundColor(Color.WHITE);
					answerView4.setBackgroundColor(Color.WHITE);
					answerView5.setBackgroundColor(Color.WHITE);
					answerView6.setBackgroundColor(Color.WHITE);
					answerView7.setBackgroundColor(Color.WHITE);
					answerView8.setBackgroundColor(Color.WHITE);
					answerView9.setBackgroundColor(Color.WHITE);
					answerView10.setBackgroundColor(Color.WHITE);
					answerView11.setBackgroundColor(Color.WHITE);
					answerView12.setBackgroundColor(Color.WHITE);
					answerView13.setBackgroundColor(Color.WHITE);
					answerView14.setBackgroundColor(Color.WHITE);
					answerView15.setBackgroundColor(Color.WHITE);
					answerView16.setBackgroundColor(Color.WHITE);
					answerView17.setBackgroundColor(Color.WHITE);
					answerView18.setBackgroundColor(Color.WHITE);
					answerView19.setBackgroundColor(Color.WHITE);
					answerView20.setBackgroundColor(Color.WHITE);
					readTextView.setText("");

					errorCount1=0;
					// last question of the round: start a new round with the unanswered questions
					if( (passIndex+1) == questions.size())
					{		

						passIndex=0;
						request="";
						if (allAnsweredFlag.equals("0"))
						{
							allAnsweredFlag="1";
							unanswered2="";
							unanswered3="";
							if (unanswered1.isEmpty())
							{
								request=unanswered1;}else {request=request+unanswered1;}
							System.out.println("***************************************************************************** :");
							System.out.println("Requete :"+request);				
							System.out.println("nonRepondu1 :"+allAnsweredFlag);
							System.out.println("nonRepondu1 :"+unanswered1);
							System.out.println("nonRepondu2 :"+unanswered2);
							System.out.println("nonRepondu3 :"+unanswered3);
							System.out.println("SIZE :"+questions.size());
							System.out.println("PASSE :"+passIndex);
							System.out.println("***************************************************************************** :");

						}else if (allAnsweredFlag.equals("1"))
						{
							allAnsweredFlag="2";
							unanswered1="";
							unanswered3="";
							if (unanswered2.isEmpty())
							{
								request=unanswered2;
							}
							else
							{	
								request=request+unanswered2;

								System.out.println("***************************************************************************** :");
								System.out.println("Requete :"+request);				
								System.out.println("nonRepondu1 :"+allAnsweredFlag);
								System.out.println("nonRepondu1 :"+unanswered1);
								System.out.println("nonRepondu2 :"+unanswered2);
								System.out.println("nonRepondu3 :"+unanswered3);
								System.out.println("SIZE :"+questions.size());
								System.out.println("PASSE :"+passIndex);
								System.out.println("***************************************************************************** :");
							}
						}  
						else if (allAnsweredFlag.equals("2"))
						{
							allAnsweredFlag="3";
							unanswered1="";
							unanswered2="";
							if (unanswered3.isEmpty())
							{
								request=unanswered3;					
							}
							else
							{	
								request=request+unanswered3;
							}		
							System.out.println("***************************************************************************** :");
							System.out.println("Requete :"+request);				
							System.out.println("nonRepondu1 :"+allAnsweredFlag);
							System.out.println("nonRepondu1 :"+unanswered1);
							System.out.println("nonRepondu2 :"+unanswered2);
							System.out.println("nonRepondu3 :"+unanswered3);
							System.out.println("SIZE :"+questions.size());
							System.out.println("PASSE :"+passIndex);
							System.out.println("***************************************************************************** :");
						}

						else if (allAnsweredFlag.equals("3"))
						{
							allAnsweredFlag="1";
							unanswered2="";
							unanswered3="";
							if (unanswered1.isEmpty())
							{
								request=unanswered1;
							}else {request=request+unanswered1;}
						}

						else if (allAnsweredFlag.equals("4"))
						{
							allAnsweredFlag="5";
							unanswered2="";
							unanswered3="";
							unanswered1="";
							if (unanswered5.isEmpty())
							{
								request=unanswered5;
							}
							else
							{	
								request=request+unanswered5;
							}
							System.out.println("***************************************************************************** :");
							System.out.println("Requete :"+request);				
							System.out.println("nonRepondu1 :"+allAnsweredFlag);
							System.out.println("nonRepondu1 :"+unanswered1);
							System.out.println("nonRepondu2 :"+unanswered2);
							System.out.println("nonRepondu3 :"+unanswered3);
							System.out.println("nonRepondu4 :"+unanswered4);
							System.out.println("nonRepondu5 :"+unanswered5);
							System.out.println("SIZE :"+questions.size());
							System.out.println("PASSE :"+passIndex);
							System.out.println("***************************************************************************** :");
						}

						// The list is rebuilt from request through idList with passIndex already
						// 0, so the dispatch below starts at the first question of the new round.
						questions.clear();
						String sql = "select * from lesquestions where id in(" + idList(request) + ")";
						questions = database.queryQuestions(sql);

					}
					else 
					{
						// Within a round, the index just moves to the next question of the same
						// list.
						passIndex++;	

					}
				}
				// When the new round's query returns no questions, the chain ends at ScoreActivity
				// with the same extras as the empty-list case above.
				if (questions.size()==0)
				{Intent loginIntent = new Intent(getApplicationContext(), ScoreActivity.class);

				loginIntent.putExtra("PASSE_RANG"," passe.toString()");

				loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
				loginIntent.putExtra("Encouragement",encouragement.toString());
				loginIntent.putExtra("Score",score.toString());
				loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
				loginIntent.putExtra("fausseRep1",wrongAnswer1);
				loginIntent.putExtra("fausseRep2",wrongAnswer2);
				loginIntent.putExtra("condFausseRep", fauxCondition);			
				loginIntent.putExtra("DISCIPLINE",discipline);
				startActivity(loginIntent);}


				else if (questions.size()>0)
				{
					if(questions.get(passIndex).getType().equals("0"))
					{
						Intent loginIntent = new Intent(getApplicationContext(), MainActivity.class);

						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						// nonCount goes along as non so the wrong-answer clip rotation continues
						// on the next screen; the "31" to "36" branches do not send it, so it
						// restarts from 0 there.
						loginIntent.putExtra("non",nonCount);
						startActivity(loginIntent);	
					}
					else if(questions.get(passIndex).getType().equals("1"))
					{

						Intent loginIntent = new Intent(getApplicationContext(), ChoixActivity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("DISCIPLINE",discipline);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("non",nonCount);
						startActivity(loginIntent);

					}
					else if(questions.get(passIndex).getType().equals("2"))
					{
						Intent loginIntent = new Intent(getApplicationContext(), SelectionActivity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());
						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						loginIntent.putExtra("non",nonCount);

						startActivity(loginIntent);
					}

					else if(questions.get(passIndex).getType().equals("3"))
					{
						Intent loginIntent = new Intent(getApplicationContext(),SelectionMultipleActivity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());

						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						loginIntent.putExtra("non",nonCount);

						startActivity(loginIntent);
					}


					else if(questions.get(passIndex).getType().equals("prime3"))
					{
						Intent loginIntent = new Intent(getApplicationContext(),Operation3Prime.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());
						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						loginIntent.putExtra("non",nonCount);
						startActivity(loginIntent);

					}


					else if(questions.get(passIndex).getType().equals("prime5"))
					{
						Intent loginIntent = new Intent(getApplicationContext(),Opration5Prime.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						loginIntent.putExtra("non",nonCount);
						startActivity(loginIntent);

					}

					else if(questions.get(passIndex).getType().equals("prime6"))
					{
						Intent loginIntent = new Intent(getApplicationContext(),Operation6Prime.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						loginIntent.putExtra("non",nonCount);
						startActivity(loginIntent);

					}



					else if(questions.get(passIndex).getType().equals("5"))
					{ 

						Intent loginIntent = new Intent(getApplicationContext(), ImgMainActivity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						loginIntent.putExtra("non",nonCount);
						startActivity(loginIntent);

					}


					else if(questions.get(passIndex).getType().equals("31"))
					{ 

						// The "31" to "36" branches open the operation screens and send the
						// question's own course as COURS instead of the incoming one; "32" opens
						// this same activity again for the next question.
						Intent loginIntent = new Intent(getApplicationContext(), Operation1Activity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					} else if(questions.get(passIndex).getType().equals("32"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(), Operation2Activity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}else if(questions.get(passIndex).getType().equals("33"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(), Operation3.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}else if(questions.get(passIndex).getType().equals("34"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(), Operation4.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}else if(questions.get(passIndex).getType().equals("35"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(),Operation5.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}else if(questions.get(passIndex).getType().equals("36"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(),Operation6.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}else if(questions.get(passIndex).getType().equals("33"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(), Operation1Activity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}else if(questions.get(passIndex).getType().equals("34"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(), Operation4.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}else if(questions.get(passIndex).getType().equals("35"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(),Operation5.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", questions.get(passIndex).getCourse());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						startActivity(loginIntent);

					}

					else if(questions.get(passIndex).getType().equals("6"))
					{ 
						Intent loginIntent = new Intent(getApplicationContext(), ChoixImgActivity.class);
						loginIntent.putExtra("PASSE_RANG", passIndex.toString());

						loginIntent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
						loginIntent.putExtra("Encouragement",encouragement.toString());
						loginIntent.putExtra("Score",score.toString());
						loginIntent.putExtra("TOUT_REPONDU",allAnsweredFlag);
						loginIntent.putExtra("QuestionNonRepondu", questionNonRepondu);	
						loginIntent.putExtra("NonRepondu1",unanswered1);
						loginIntent.putExtra("NonRepondu2",unanswered2);
						loginIntent.putExtra("NonRepondu3",unanswered3);
						loginIntent.putExtra("NonRepondu5",unanswered5);
						loginIntent.putExtra("REQUETE",request);
						loginIntent.putExtra("fausseRep1",wrongAnswer1);
						loginIntent.putExtra("fausseRep2",wrongAnswer2);
						loginIntent.putExtra("condFausseRep", fauxCondition);
						loginIntent.putExtra("DISCIPLINE",discipline);
						// Type "6" also sends the question's image-choice data as ImgchoixInit.
						loginIntent.putExtra("ImgchoixInit", questions.get(passIndex).getImageChoice());

						loginIntent.putExtra("non",nonCount);
						startActivity(loginIntent);
					}
				}
				nonIndex=0;

			}
		});

		//***************************	Bouton Valider	****************************************************

		validateImage.setOnClickListener(new View.OnClickListener() {



			// Validation requires at least the rightmost digit, then locks input so an answer is
			// checked once, shows the carries, and compares the typed row with the expected row
			// box by box. A full match plays praise and adds to the score; otherwise the
			// correction row is shown in colour and the id is recorded as wrong.
			@SuppressWarnings("deprecation")

			@Override

			public void onClick(View v) {
				// Only answerView15 is tested, so any answer with at least its rightmost digit can
				// be validated while the higher boxes stay empty.
				if (answerView15.getText().toString().isEmpty()  )
				{	Toast.makeText(Operation2Activity.this," \u0627\u0644\u0631\u062c\u0627\u0621 \u0643\u062a\u0627\u0628\u0629 \u0625\u062c\u0627\u0628\u062a\u0643\u0645.\u0634\u0643\u0631\u0627\u064b... ", Toast.LENGTH_SHORT).show();

				}else
				{
				// The right-answer mark and the locking are applied before the comparison, and the
				// wrong branch later swaps the image for the wrong mark. With activeIndex at 0,
				// every control here is disabled, so a question cannot be validated twice.
				yesImage.setImageResource(R.drawable.ok1);
				yesImage.setVisibility(View.VISIBLE);
				answerView11.setEnabled(activeIndex!=0);
				answerView12.setEnabled(activeIndex!=0);
				answerView13.setEnabled(activeIndex!=0);
				answerView14.setEnabled(activeIndex!=0);
				answerView15.setEnabled(activeIndex!=0);
				answerView16.setEnabled(activeIndex!=0);
				deleteImage.setEnabled(activeIndex!=0);
				validateImage.setEnabled(activeIndex!=0);
				validateImage.setEnabled(activeIndex!=0);
				deleteImage.setEnabled(activeIndex!=0);
				digit0Button.setEnabled(activeIndex!=0);
				digit1Button.setEnabled(activeIndex!=0);
				digit2Button.setEnabled(activeIndex!=0);
				digit3Button.setEnabled(activeIndex!=0);
				digit4Button.setEnabled(activeIndex!=0);
				digit5Button.setEnabled(activeIndex!=0);
				digit6Button.setEnabled(activeIndex!=0);
				digit7Button.setEnabled(activeIndex!=0);
				digit8Button.setEnabled(activeIndex!=0);
				digit9Button.setEnabled(activeIndex!=0);

				if (answerView1.getText().toString().isEmpty())
				{retenueview1.setVisibility(View.INVISIBLE);
				}else{retenueview1.setVisibility(View.VISIBLE);}
				// Every carry box is made visible after validation, whether the answer is right or
				// wrong.
				retenueview2.setVisibility(View.VISIBLE);
				retenueview1.setVisibility(View.VISIBLE);
				retenueview2.setVisibility(View.VISIBLE);
				retenueview11.setVisibility(View.VISIBLE);

				System.out.println("dazjawab ,,,,,,,,,,,,,,,,,,,,,,,, :"+answerCount);

				answerCount=answerCount+5;
				// Marks the question as validated, so the next key does not add it to an
				// unanswered list.
				errorCount1=1;

				if(passIndex< questions.size()) {

					//**************************      Vérifier la réponse *******************
					answerView11.getText().toString().replaceAll("  ", " ");
					answerView11.getText().toString().trim();

					// Each typed box, with its spaces removed, must equal its expected box
					// ignoring case, after commas in the expected text become dots. Empty boxes
					// match empty expected slots: with an expected row of "", "", "1", "2", "5",
					// the learner types only 5, 2 and 1 and leaves answerView11 and answerView12
					// blank.
					if(answerView11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView16.getText().toString().replace(",", "."))
							&& answerView12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView17.getText().toString().replace(",", ".")) 
							&& answerView13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView18.getText().toString().replace(",", "."))
							&& answerView14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView19.getText().toString().replace(",", "."))
							&& answerView15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView20.getText().toString().replace(",", ".")))
					{
						try
						{
							yesImage.setImageResource(R.drawable.ok1);
							yesImage.setVisibility(View.VISIBLE);

							answerView11.setEnabled(activeIndex!=0);
							answerView12.setEnabled(activeIndex!=0);
							answerView13.setEnabled(activeIndex!=0);
							answerView14.setEnabled(activeIndex!=0);
							answerView15.setEnabled(activeIndex!=0);
							answerView16.setEnabled(activeIndex!=0);
							deleteImage.setEnabled(activeIndex!=0);
							validateImage.setEnabled(activeIndex!=0);
							validateImage.setEnabled(activeIndex!=0);
							deleteImage.setEnabled(activeIndex!=0);

							digit0Button.setEnabled(activeIndex!=0);
							digit1Button.setEnabled(activeIndex!=0);
							digit2Button.setEnabled(activeIndex!=0);
							digit3Button.setEnabled(activeIndex!=0);
							digit4Button.setEnabled(activeIndex!=0);
							digit5Button.setEnabled(activeIndex!=0);
							digit6Button.setEnabled(activeIndex!=0);
							digit7Button.setEnabled(activeIndex!=0);
							digit8Button.setEnabled(activeIndex!=0);
							digit9Button.setEnabled(activeIndex!=0);
							//Ajouter son correct switch
							if (Operation2Activity.this.encouragement==36){Operation2Activity.this.encouragement=3;}
							try
							{
								// soundFound stays false for values outside 3 to 35, so no clip
								// starts. MediaPlayer.create returns null when it cannot prepare a
								// clip; the exception from starting it is caught below and resets
								// encouragement to 3.
								boolean soundFound = true;
								if (Operation2Activity.this.encouragement==3){player = MediaPlayer.create(getApplicationContext(), R.raw.voix28);}
								else if (Operation2Activity.this.encouragement==4){player = MediaPlayer.create(getApplicationContext(), R.raw.voix4);	}
								else if (Operation2Activity.this.encouragement==5){player = MediaPlayer.create(getApplicationContext(), R.raw.voix5);	}
								else if (Operation2Activity.this.encouragement==6){player = MediaPlayer.create(getApplicationContext(), R.raw.voix24);}							
								else if (Operation2Activity.this.encouragement==7){player = MediaPlayer.create(getApplicationContext(), R.raw.voix7);	}
								else if (Operation2Activity.this.encouragement==8){player = MediaPlayer.create(getApplicationContext(), R.raw.voix8);	}
								else if (Operation2Activity.this.encouragement==9){player = MediaPlayer.create(getApplicationContext(), R.raw.voix9);}									
								else if (Operation2Activity.this.encouragement==10){player =MediaPlayer.create(getApplicationContext(), R.raw.voix10);}
								else if (Operation2Activity.this.encouragement==11){player =MediaPlayer.create(getApplicationContext(), R.raw.voix11);}									
								else if (Operation2Activity.this.encouragement==12){player =MediaPlayer.create(getApplicationContext(), R.raw.voix12);}
								else if (Operation2Activity.this.encouragement==13){player =MediaPlayer.create(getApplicationContext(), R.raw.voix19);}									
								else if (Operation2Activity.this.encouragement==14){player =MediaPlayer.create(getApplicationContext(), R.raw.voix14);}
								else if (Operation2Activity.this.encouragement==15){player =MediaPlayer.create(getApplicationContext(), R.raw.voix29);}									
								else if (Operation2Activity.this.encouragement==16){player =MediaPlayer.create(getApplicationContext(), R.raw.voix23);}
								else if (Operation2Activity.this.encouragement==17){player =MediaPlayer.create(getApplicationContext(), R.raw.voix11);}									
								else if (Operation2Activity.this.encouragement==18){player =MediaPlayer.create(getApplicationContext(), R.raw.voix21);}
								else if (Operation2Activity.this.encouragement==19){player =MediaPlayer.create(getApplicationContext(), R.raw.voix19);}
								else if (Operation2Activity.this.encouragement==20){player =MediaPlayer.create(getApplicationContext(), R.raw.voix20);}
								else if (Operation2Activity.this.encouragement==21){player =MediaPlayer.create(getApplicationContext(), R.raw.voix21);}									
								else if (Operation2Activity.this.encouragement==22){player =MediaPlayer.create(getApplicationContext(), R.raw.voix22);}
								else if (Operation2Activity.this.encouragement==23){player =MediaPlayer.create(getApplicationContext(), R.raw.voix23);}									
								else if (Operation2Activity.this.encouragement==24){player =MediaPlayer.create(getApplicationContext(), R.raw.voix6);}
								else if (Operation2Activity.this.encouragement==25){player =MediaPlayer.create(getApplicationContext(), R.raw.voix25);}									
								else if (Operation2Activity.this.encouragement==26){player =MediaPlayer.create(getApplicationContext(), R.raw.voix26);}
								else if (Operation2Activity.this.encouragement==27){player =MediaPlayer.create(getApplicationContext(), R.raw.voix27);}									
								else if (Operation2Activity.this.encouragement==28){player =MediaPlayer.create(getApplicationContext(), R.raw.voix28);}
								else if (Operation2Activity.this.encouragement==29){player =MediaPlayer.create(getApplicationContext(), R.raw.voix29);}									
								else if (Operation2Activity.this.encouragement==30){player =MediaPlayer.create(getApplicationContext(), R.raw.voix30);}
								else if (Operation2Activity.this.encouragement==31){player =MediaPlayer.create(getApplicationContext(), R.raw.voix31);}									
								else if (Operation2Activity.this.encouragement==32){player =MediaPlayer.create(getApplicationContext(), R.raw.voix32);}
								else if (Operation2Activity.this.encouragement==33){player =MediaPlayer.create(getApplicationContext(), R.raw.voix33);}									
								else if (Operation2Activity.this.encouragement==34){player =MediaPlayer.create(getApplicationContext(), R.raw.voix34);}
								else if (Operation2Activity.this.encouragement==35){player =MediaPlayer.create(getApplicationContext(), R.raw.voix35);}
								else {soundFound = false;}
								if (soundFound) {player.start();}
							}
							catch( Exception e) {encouragement=3;}
							// The score grows only here, once per correctly validated question.
							score=score+1;
							System.out.println("********************* SCORE  ****************************************** :");
							System.out.println("SCORE :"+score);

							if(selectedIds.contains(String.valueOf(questions.get(passIndex).getId())+","))
							{
								selectedIds.replace(String.valueOf(questions.get(passIndex).getId())+",","");
							}
							if(selectedIds.contains(","+String.valueOf(questions.get(passIndex).getId())))
							{
								selectedIds.replace(String.valueOf(questions.get(passIndex).getId())+",","");
							}

							if(!selectedIds.contains(","))
							{
								selectedIds.replace(String.valueOf(questions.get(passIndex).getId()),"");
							}

							// Moves to the next praise clip for the following correct answer; the
							// new value is forwarded as Encouragement.
							encouragement++;
						}
						catch( Exception e) 
						{
						}
					}

					else
					{
						answerView11.setEnabled(activeIndex!=0);
						answerView12.setEnabled(activeIndex!=0);
						answerView13.setEnabled(activeIndex!=0);
						answerView14.setEnabled(activeIndex!=0);	
						answerView15.setEnabled(activeIndex!=0);
						answerView16.setEnabled(activeIndex!=0);

						// wrong digits in red with the expected digit in green below, right digits in green
						if(!(answerView11.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView16.getText().toString().replace(",", ".")) 	))
						{
							// One wrong box reveals the whole expected row. For example, with
							// expected 1, 2, 5 in answerView18 to answerView20 and typed 1, 3, 5,
							// answerView14 turns red and answerView19 green, while the other typed
							// digits turn green.
							answerView20.setVisibility(View.VISIBLE);
							answerView19.setVisibility(View.VISIBLE);
							answerView18.setVisibility(View.VISIBLE);
							answerView17.setVisibility(View.VISIBLE);
							answerView16.setVisibility(View.VISIBLE);
							answerView11.setText(Html.fromHtml("  <font color='red'>" + answerView11.getText().toString() + "</font></b>"));
							answerView16.setText(Html.fromHtml("  <font color='#85C441'>" + answerView16.getText().toString() + "</font></b>"));
						}
						else
						{
							answerView11.setText(Html.fromHtml("  <font color='#85C441'>" + answerView11.getText().toString() + "</font></b>"));
						}




						// Each pair is tested on its own rather than in one combined condition, so
						// every typed box gets its own colour even when several are wrong.
						if(!(answerView12.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView17.getText().toString().replace(",", "."))))
						{
							answerView20.setVisibility(View.VISIBLE);
							answerView19.setVisibility(View.VISIBLE);
							answerView18.setVisibility(View.VISIBLE);
							answerView17.setVisibility(View.VISIBLE);
							answerView16.setVisibility(View.VISIBLE);
							answerView12.setText(Html.fromHtml("  <font color='red'>" + answerView12.getText().toString() + "</font></b>"));
							answerView17.setText(Html.fromHtml("  <font color='#85C441'>" + answerView17.getText().toString() + "</font></b>"));
						}

						else
						{	
							answerView12.setText(Html.fromHtml("  <font color='#85C441'>" + answerView12.getText().toString() + "</font></b>"));
						}

						if(!(answerView13.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView18.getText().toString().replace(",", ".")) ))
						{
							answerView20.setVisibility(View.VISIBLE);
							answerView19.setVisibility(View.VISIBLE);
							answerView18.setVisibility(View.VISIBLE);
							answerView17.setVisibility(View.VISIBLE);
							answerView16.setVisibility(View.VISIBLE);
							answerView13.setText(Html.fromHtml("  <font color='red'>" + answerView13.getText().toString() + "</font></b>"));
							answerView18.setText(Html.fromHtml("  <font color='#85C441'>" + answerView18.getText().toString() + "</font></b>"));
						}

						else
						{ 
							answerView13.setText(Html.fromHtml("  <font color='#85C441'>" + answerView13.getText().toString() + "</font></b>"));
						}


						if(!(answerView14.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView19.getText().toString().replace(",", "."))))
						{
							answerView20.setVisibility(View.VISIBLE);
							answerView19.setVisibility(View.VISIBLE);
							answerView18.setVisibility(View.VISIBLE);
							answerView17.setVisibility(View.VISIBLE);
							answerView16.setVisibility(View.VISIBLE);
							answerView14.setText(Html.fromHtml("  <font color='red'>" + answerView14.getText().toString() + "</font></b>"));
							answerView19.setText(Html.fromHtml("  <font color='#85C441'>" + answerView19.getText().toString() + "</font></b>"));
						}
						else
						{	
							answerView14.setText(Html.fromHtml("  <font color='#85C441'>" + answerView14.getText().toString() + "</font></b>"));	
						}


						// The rightmost pair, answerView15 against answerView20; a mismatch here
						// also reveals the full expected row.
						if(!(answerView15.getText().toString().replaceAll("  ", " ").replaceAll(" ", "").trim().equalsIgnoreCase(answerView20.getText().toString().replace(",", ".")) 	))
						{
							answerView20.setVisibility(View.VISIBLE);
							answerView19.setVisibility(View.VISIBLE);
							answerView18.setVisibility(View.VISIBLE);
							answerView17.setVisibility(View.VISIBLE);
							answerView16.setVisibility(View.VISIBLE);
							answerView15.setText(Html.fromHtml("  <font color='red'>" + answerView15.getText().toString() + "</font></b>"));
							answerView20.setText(Html.fromHtml("  <font color='#85C441'>" + answerView20.getText().toString() + "</font></b>"));		
						}
						else
						{		
							answerView15.setText(Html.fromHtml("  <font color='#85C441'>" + answerView15.getText().toString() + "</font></b>"));

						}




						// nonCount chooses which "wrong" clip plays (0 gives non1, 1 gives non2, 2
						// gives non3), then moves on by one and wraps to 0 after 2.
						//Ajouter son incorrect switch
						if (nonCount==0) {player = MediaPlayer.create(getApplicationContext(), R.raw.non1);	player.start();}
						else if (nonCount==1) {player = MediaPlayer.create(getApplicationContext(), R.raw.non2);	player.start();}
						else if (nonCount==2) {player = MediaPlayer.create(getApplicationContext(), R.raw.non3);	player.start();}

						// A nonCount outside 0 to 2 arriving as the non extra plays no clip, then
						// fails the range test after the increment and restarts at 0; for example,
						// 5 becomes 6 and then 0.
						nonCount++;
						if ((nonCount!=0)&&(nonCount!=1)&&(nonCount!=2)) {nonCount=0;}

						System.out.println("********************* SCORE  ****************************************** :");
						System.out.println("SCORE :"+score+" NON "+nonCount);
						//Fawsi rep
						if (fauxCondition.equals("0"))
						{
							if (wrongAnswer1.isEmpty()==true)
							{
								wrongAnswer1=String.valueOf(questions.get(passIndex).getId());
								System.out.println("Reponse Fausse1 :"+wrongAnswer1);
								System.out.println("********************* Reponse  FAUSSE   111  ****************************************** :");
								System.out.println("SCORE :"+score);
								System.out.println("Reponse Fausse 2 :"+wrongAnswer2);


							}
							else
							{
								wrongAnswer1=wrongAnswer1+","+String.valueOf(questions.get(passIndex).getId());
								System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
								System.out.println("SCORE :"+score);
								System.out.println("Reponse Fausse1 :"+wrongAnswer1);
								System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
								System.out.println("Reponse Fausse 2 :"+wrongAnswer2);

							}
						}
						else if (fauxCondition.equals("1"))
						{
							if (wrongAnswer2.isEmpty()==true)
							{
								wrongAnswer2=String.valueOf(questions.get(passIndex).getId());
							}else {wrongAnswer2=wrongAnswer2+","+String.valueOf(questions.get(passIndex).getId());
							System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
							System.out.println("SCORE :"+score);
							System.out.println("Reponse Fausse1 :"+wrongAnswer1);
							System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
							System.out.println("Reponse Fausse 2 :"+wrongAnswer2);
							}


						}
						//Fin Fawsi rep


						answerView11.setEnabled(activeIndex!=0);
						answerView12.setEnabled(activeIndex!=0);
						answerView13.setEnabled(activeIndex!=0);
						answerView14.setEnabled(activeIndex!=0);	
						answerView15.setEnabled(activeIndex!=0);
						answerView16.setEnabled(activeIndex!=0);
						validateImage.setEnabled(activeIndex!=0);

						try
						{
							// Replaces the right-answer mark set at the start of validation with
							// the wrong mark and shows the expected row for the correction.
							yesImage.setImageResource(R.drawable.nnon1);
							yesImage.setVisibility(View.VISIBLE);
							answerView11.setEnabled(activeIndex!=0);
							answerView12.setEnabled(activeIndex!=0);
							answerView13.setEnabled(activeIndex!=0);
							answerView14.setEnabled(activeIndex!=0);	
							answerView15.setEnabled(activeIndex!=0);
							answerView16.setEnabled(activeIndex!=0);
							validateImage.setEnabled(activeIndex!=0);
							answerView20.setVisibility(View.VISIBLE);
							answerView19.setVisibility(View.VISIBLE);
							answerView18.setVisibility(View.VISIBLE);
							answerView17.setVisibility(View.VISIBLE);
							answerView16.setVisibility(View.VISIBLE);

							System.out.println("********************* SCORE  ****************************************** :");
							System.out.println("SCORE :"+score+" NON "+nonCount);

						}
						catch( Exception e) {
						}

					}


				}
				}

			}
		});
	} 

	@Override
	protected void onDestroy() {
		// speech stays null when onCreate throws before creating it, for example when COURS is
		// missing, so it is checked before shutdown releases the engine.
		if (speech != null) {
			speech.shutdown();
		}
		super.onDestroy();
	}
}
