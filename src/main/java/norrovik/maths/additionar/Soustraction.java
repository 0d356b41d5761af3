/*
 * Shows the subtraction facts for one number n between 1 and 12 and reads them aloud. Each table
 * has twelve rows, (n + j) - n = j for j from 0 to 11, built as HTML with font color tags; the
 * first six rows go to textRead and the last six to textRead2, each half with a blank line after
 * its third row. onCreate fills in the table for 1, wires the twelve number buttons and asks the
 * system whether text-to-speech voice data is installed; onActivityResult then either creates the
 * engine, whose start-up ends in onInit, or opens the voice data installer. Until that engine
 * exists, a number button still redraws its table but speaks nothing. The language string received
 * as the "malangue" extra is passed on when leaving through the back key or languageButton, and
 * the engine is shut down in onDestroy.
 */
package norrovik.maths.additionar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import app.data.QuestionDatabase;

import java.util.List;
import java.util.Locale;

/**
 * Activity that shows the subtraction table of a chosen number (1 to 12) in two text views and
 * speaks it through text-to-speech. It listens for its own text-to-speech engine start-up
 * through onInit.
 */
public class Soustraction extends androidx.appcompat.app.AppCompatActivity implements TextToSpeech.OnInitListener  {
	
	
	
	/**
	 * Hold the first six and the last six rows of the current table; the click handlers read their
	 * displayed text back to build spokenText, so what is spoken is taken from what was just put
	 * on screen.
	 */
	public TextView textRead;
	public TextView textRead2;
	/**
	 * Null until onActivityResult receives a voice data pass, and assigned only there; every
	 * number button returns before speaking while it is null, and onDestroy shuts it down only if
	 * it was created.
	 */
	public TextToSpeech speech ;
	/**
	 * Plain text of both halves, each followed by "...", rebuilt by every number button just
	 * before it is spoken.
	 */
	public String spokenText;
	
	/**
	 * Passed to setPitch as a float by each number button before speaking; this class only reads
	 * it.
	 */
	public double pitch = 0.0;

	/**
	 * Passed to setSpeechRate as a float right after pitch; like pitch, it is only read in this
	 * class.
	 */
	public double speechRate = 0.0; 
    /**
     * Request code for the voice data check started in onCreate; onActivityResult acts only on
     * results carrying this code.
     */
    public int ttsRequestCode = 1000;

	/**
	 * Each verbNButton shows and speaks the table of N, for N from 1 to 12, through a listener set
	 * in onCreate.
	 */
	public Button verb1Button;
	public Button verb2Button;
	public Button verb3Button;
	public Button verb4Button;
	public Button verb5Button;
	/**
	 * Opens SelectionActivity; onInit relabels it "Learning" when language is "english".
	 */
	public Button languageButton;
	public Button verb6Button;
	public Button verb7Button;
	public Button verb8Button;
	public Button verb9Button;
	public Button verb10Button;
	public Button verb11Button;
	public Button verb12Button;

	/**
	 * Forwarded as the "malangue" extra; onCreate replaces it with the incoming extra or "ara",
	 * and onInit replaces it again with the extra or "français".
	 */
	public String language ="français";
	/**
	 * Number of the table on screen as text with a leading space, for example " 7" after
	 * verb7Button; in this class it is read only by languageButton's listener, which sends it as
	 * the "COURS" extra.
	 */
	public String course =" 1";

	/**
	 * Runs when the activity object is created, before onCreate; the QuestionDatabase built here
	 * is not stored in any field.
	 */
	public Soustraction() {
		new QuestionDatabase(this);
	}

	/**
	 * Receives the answer to the voice data check that onCreate starts. On a pass it creates the
	 * engine with this activity as both context and init listener, so onInit runs once start-up
	 * finishes; otherwise it launches the system installer for voice data.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode,resultCode,data);

		// Results for any other request code get only the superclass handling above.
		if(requestCode == ttsRequestCode)
		{

			if(resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)
			{	System.out.println("********************* DEJA INSTALLEEDEJA INSTALLEEDEJA INSTALLEEDEJA INSTALLEE****************************************** :");  

				// The engine starts in the background and reports through onInit, which reads
				// speech and therefore relies on this assignment having happened first.
				speech = new TextToSpeech(this, this);
				// The installed engines are only printed to standard output; the list is not used
				// to choose which engine speaks.
				List<TextToSpeech.EngineInfo> engines= speech.getEngines();
				for(TextToSpeech.EngineInfo engine:engines) {
					System.out.println("********************* engines.toString()engines.toString()engines.toString() ****************************************** :"+engine.toString());  
				
				}
			}
			else
			{   
				// no voice data yet: ask the system to install it
				Intent installTTS=new Intent();

				// speech is not created on this path, so in this activity instance the number
				// buttons draw tables but never speak.
				installTTS.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installTTS);
			}

		}
	}




	/**
	 * Replaces the default back handling: stops any speech in progress, closes this activity and
	 * opens accueil2 with the current language.
	 */
	@Override
	public void onBackPressed() {
		
		// The null check covers pressing back before the voice data check has passed.
		if (speech!=null && speech.isSpeaking()) {
    		speech.stop();
		}

		
		// finish removes this activity, so the screen started below is not stacked on top of it;
		// the rest of the method still runs.
		finish();
		Intent menuIntent = new Intent(getApplicationContext(), accueil2.class);
		// Same "malangue" key that onCreate and onInit read, so the language survives the round
		// trip.
		menuIntent.putExtra("malangue", language);

		startActivity(menuIntent);
		
		
    }	
	
	


	
    /**
     * Builds the screen, starts the text-to-speech check and wires all buttons. It does not wait
     * for the check, so the buttons can be pressed before speech exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The layout must provide textread, textread2, languechiffre and verbe1 to verbe12, which
		// are looked up below.
		setContentView(R.layout.activity_multiplication_table);

		// Hides the status bar while this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

		
		// Forces French as the process default locale and for this context's resources, so
		// resources are resolved for French whatever the device language; the speech language is
		// set separately in onInit.
		Locale locale = new Locale("fr"); 
	    Locale.setDefault(locale);
	    Configuration config = new Configuration();
	    config.locale = locale;
	    getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		

	     	textRead = (TextView) findViewById(R.id.textread);
        	textRead2 = (TextView) findViewById(R.id.textread2);
		
			Button button = (Button) findViewById(R.id.languechiffre);
		
		
		
		QuestionDatabase db= new QuestionDatabase(this);
		getIntent();
		
		// check that text-to-speech voice data is installed; the answer arrives in onActivityResult
	    Intent checkTTSIntent = new Intent();
        checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        
		
		// Asynchronous: onCreate carries on at once, which is why every click handler has to cope
		// with speech still being null.
		startActivityForResult(checkTTSIntent, ttsRequestCode);
		
		

		// Lookups must follow setContentView; an id missing from the layout gives null, and
		// setting its listener below would then fail.
		verb1Button = (Button) findViewById(R.id.verbe1);
		verb2Button = (Button) findViewById(R.id.verbe2);
		verb3Button = (Button) findViewById(R.id.verbe3);
		verb4Button = (Button) findViewById(R.id.verbe4);
		verb5Button = (Button) findViewById(R.id.verbe5);

		verb6Button = (Button) findViewById(R.id.verbe6);
		verb7Button = (Button) findViewById(R.id.verbe7);
		verb8Button = (Button) findViewById(R.id.verbe8);
		verb9Button = (Button) findViewById(R.id.verbe9);
		verb10Button = (Button) findViewById(R.id.verbe10);
		verb11Button = (Button) findViewById(R.id.verbe11);
		verb12Button = (Button) findViewById(R.id.verbe12);



		
		
		textRead = (TextView) findViewById(R.id.textread);
    	textRead2 = (TextView) findViewById(R.id.textread2);
     	languageButton = (Button) findViewById(R.id.languechiffre);

				
		// getExtras() returns null when no extras were sent, and get returns null for an absent
		// key; either way toString throws and the catch supplies the fallback.
		try {
			language = getIntent().getExtras().get("malangue").toString();  
			
		}catch(Exception e) {
			language ="ara";
		}
		
		
		
		
		
   		// Initial content, the same table verb1Button shows, so the screen is filled before any
   		// button is pressed.
   		String resource = "";
   		String resource2 = "";


		// subtraction table for 1, split over the two text views
    	for(int i = 1; i < 7; i++)
		{
			// k is the difference i - 1, so it runs 0 to 5 here; for example i = 4 gives the row
			// "4 - 1 = 3".
			int k=i-1;
			// Each row puts the operands in one font color and the result in another and ends with
			// <br/>; the string grows by one row per pass.
			resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 1 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
			resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
			

						// Extra blank line after the row for 3, splitting the six rows into two
						// groups of three.
						if(i==3)
			{
    			resource +="<br/> ";

			}
		}
    	
    	// The second half continues at 7 and stops before 13, giving "7 - 1 = 6" to "12 - 1 = 11"
    	// with the gap after 9.
    	for(int i = 7; i < 13; i++)
		{
			int k=i-1;
			resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 1 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
			resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
			

						if(i==9)
			{
    			resource2 +="<br/> ";

			}
		}
    	
   		
   		
   	
   		// Html.fromHtml turns the font tags into colored spans and <br/> into line breaks, so the
   		// views hold styled text rather than the tags.
   		textRead.setText(Html.fromHtml(resource));
   		textRead2.setText(Html.fromHtml(resource2));

   		
   		textRead.setVisibility(View.VISIBLE);
   		textRead2.setVisibility(View.VISIBLE);
   		

   		// Stops speech and opens SelectionActivity with the language, the current course and the
   		// fixed discipline "GRAMMAIRE"; unlike the back key it does not finish this activity,
   		// which stays open beneath the new one.
   		languageButton.setOnClickListener(new View.OnClickListener() {
   		
   			@Override
   			public void onClick(View view) {
				
				// The null check lets this run before the engine exists.
				if (speech!=null && speech.isSpeaking()) {
    			speech.stop();}

				Intent menuIntent = new Intent(getApplicationContext(), SelectionActivity.class);
				
				
				menuIntent.putExtra("malangue", language);
				menuIntent.putExtra("COURS", course);
				menuIntent.putExtra("DISCIPLINE", "GRAMMAIRE");
				

				startActivity(menuIntent);
   			
   				
   			}
   		});
   		
   		
   		
   		// each number button shows the subtraction table of its number
   		verb1Button.setOnClickListener(new View.OnClickListener() {
   		
   			// Builds the same table onCreate builds for 1, then speaks it. course becomes " 1"
   			// first, so a later languageButton click sends the number of the table now on screen.
   			@SuppressLint("ResourceAsColor")
			@Override
   			public void onClick(View view) {
   				
				course =" 1";
   				
   		   		String resource = "";
   		   		String resource2 = "";

   		   		
   		    	for(int i = 1; i < 7; i++)
   				{
   					int k=i-1;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 1 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==3)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 7; i < 13; i++)
   				{
   					int k=i-1;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 1 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==9)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				
				// The views hold the spanned result of Html.fromHtml, whose toString() drops the
				// markup, so the engine gets lines such as "3 - 1 = 2"; the "..." after each half
				// becomes part of the spoken text.
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();

            	// Before voice data is confirmed, or when it was missing, the table is still
            	// updated but nothing is spoken.
            	if (speech == null) {
            		return;
            	}
            	// Pitch and rate are applied on every click, so a change to either field takes
            	// effect at the next button press.
            	speech.setPitch((float) pitch);
            	speech.setSpeechRate((float) speechRate);

				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				// QUEUE_FLUSH drops anything still queued and plays only this table.
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   			
   				
   			}
   		});
		
   		// For 2, the first half covers 2 to 7 ("2 - 2 = 0" to "7 - 2 = 5") with the gap after 4,
   		// and the second covers 8 to 13 with the gap after 10; every table has this shape,
   		// starting at its number and stopping before that number plus 12.
   		verb2Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				
				course =" 2";
				
	   		   		String resource = "";
	   		   		String resource2 = "";
	   		   		
	   		    	for(int i = 2; i < 8; i++)
	   				{
	   					int k=i-2;
	   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 2 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
	   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
	   					
	
	   								if(i==4)
	   					{
	   		    			resource +="<br/> ";
	
	   					}
	   				}
	   		    	
	   		    	// The second loop starts six past the first one's start, at 8, so the two
	   		    	// views together hold twelve consecutive rows.
	   		    	for(int i = 8; i < 14; i++)
	   				{
	   					int k=i-2;
	   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 2 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
	   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
	   					
	
	   								if(i==10)
	   					{
	   		    			resource2 +="<br/> ";
	
	   					}
	   				}
	   		    	
	   		   		
	   		   		
	   		   	
	   		   		textRead.setText(Html.fromHtml(resource));
	   		   		textRead2.setText(Html.fromHtml(resource2));
				        
					StringBuilder builder = new StringBuilder();
					builder.append(textRead.getText().toString()).append("...");
					spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
	
	               	if (speech == null) {
	               		return;
	               	}
	               	speech.setPitch((float) pitch);
	               	speech.setSpeechRate((float) speechRate);
	               	
   					if (speech!=null || speech.isSpeaking()) {
	    			speech.stop();
   					}
   					speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
	   			
	   				
	   			}
   			});
   		
   		// For 3, rows 3 to 8 and then 9 to 14, with gaps after 5 and 11; the last row is "14 - 3 =
   		// 11", so the results run from 0 to 11 as in every table.
   		verb3Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				
				course =" 3";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 3; i < 9; i++)
   				{
   					int k=i-3;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 3 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==5)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 9; i < 15; i++)
   				{
   					int k=i-3;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 3 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==11)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();

               	if (speech == null) {
               		return;
               	}
               	speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
	
   		// For 4, rows 4 to 9 and 10 to 15, with gaps after 6 and 12; the spoken text is then built
   		// from both views as for every button.
   		verb4Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				
				course =" 4";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 4; i < 10; i++)
   				{
   					int k=i-4;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 4 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==6)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 10; i < 16; i++)
   				{
   					int k=i-4;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 4 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==12)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		// For 5, the first loop runs i = 5 to 10, giving k = 0 to 5; the second runs 11 to 16,
   		// giving k = 6 to 11; gaps come after 7 and 13.
   		verb5Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				

				course =" 5";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 5; i < 11; i++)
   				{
   					int k=i-5;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 5 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==7)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 11; i < 17; i++)
   				{
   					int k=i-5;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 5 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==13)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
   		        speech.setSpeechRate((float) speechRate);

				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		
   		// For 6, rows 6 to 11 and 12 to 17; the blank lines come after 8 and 14, the third row of
   		// each half.
   		verb6Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				
				course =" 6";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 6; i < 12; i++)
   				{
   					int k=i-6;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 6 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==8)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 12; i < 18; i++)
   				{
   					int k=i-6;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 6 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==14)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		
   		// For 7, rows 7 to 12 and 13 to 18, with gaps after 9 and 15; row "13 - 7 = 6" opens the
   		// second view.
   		verb7Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				

				course =" 7";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 7; i < 13; i++)
   				{
   					int k=i-7;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 7 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==9)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 13; i < 19; i++)
   				{
   					int k=i-7;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 7 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==15)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		
   		// For 8, rows 8 to 13 and 14 to 19, with gaps after 10 and 16; the last row spoken is "19
   		// - 8 = 11".
   		verb8Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				

				course =" 8";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 8; i < 14; i++)
   				{
   					int k=i-8;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 8 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					
   								if(i==10)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 14; i < 20; i++)
   				{
   					int k=i-8;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 8 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==16)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		// For 9, rows 9 to 14 and 15 to 20, with gaps after 11 and 17.
   		verb9Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				

				course =" 9";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 9; i < 15; i++)
   				{
   					int k=i-9;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 9 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==11)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 15; i < 21; i++)
   				{
   					int k=i-9;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 9 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==17)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		// For 10, the subtrahend is written as " 10 " in each row; rows 10 to 15 and 16 to 21,
   		// with gaps after 12 and 18.
   		verb10Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				

				course =" 10";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 10; i < 16; i++)
   				{
   					int k=i-10;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 10 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==12)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 16; i < 22; i++)
   				{
   					int k=i-10;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 10 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==18)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		// Registered before verb11Button; the order of registration has no effect, since each
   		// listener runs only for its own button. For 12, rows 12 to 17 and 18 to 23, with gaps
   		// after 14 and 20, ending with "23 - 12 = 11".
   		verb12Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				

				course =" 12";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 12; i < 18; i++)
   				{
   					int k=i-12;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 12 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==14)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 18; i < 24; i++)
   				{
   					int k=i-12;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 12 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==20)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				// As in every handler, spokenText is replaced, not appended to, so only the table
				// for 12 is read.
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);
               	
				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
   		
   		// For 11, rows 11 to 16 and 17 to 22, with gaps after 13 and 19.
   		verb11Button.setOnClickListener(new View.OnClickListener() {
	
	   			@SuppressLint("ResourceAsColor")
				@Override
	   			public void onClick(View view) {
   				
				course =" 11";
   		   		String resource = "";
   		   		String resource2 = "";
   		   		
   		    	for(int i = 11; i < 17; i++)
   				{
   					int k=i-11;
   					resource = resource+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 11</font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==13)
   					{
   		    			resource +="<br/> ";

   					}
   				}
   		    	
   		    	for(int i = 17; i < 23; i++)
   				{
   					int k=i-11;
   					resource2 = resource2+" <font color='#3F51B5'>"+i+"</font>  - <font color='#3F51B5'> 11 </font>= <font color='#D81A60'>"+k+"</font> <br/>";
   					resource2.replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠");
   					

   								if(i==19)
   					{
   		    			resource2 +="<br/> ";

   					}
   				}
   		    	
   		   		
   		   		
   		   	
   		   		textRead.setText(Html.fromHtml(resource));
   		   		textRead2.setText(Html.fromHtml(resource2));
				        
				StringBuilder builder = new StringBuilder();
				builder.append(textRead.getText().toString()).append("...");
				spokenText = builder.append(textRead2.getText().toString()).append("...").toString();
               	
   		        if (speech == null) {
   		        	return;
   		        }
   		        speech.setPitch((float) pitch);
               	speech.setSpeechRate((float) speechRate);


				if (speech!=null || speech.isSpeaking()) {
    			speech.stop();}
				// Last of the twelve handlers; like the others, it ends by flushing the queue and
				// speaking the new table.
				speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
   				
   				
   			}
   		});
    }
	
	
	/**
	 * Called by the engine created in onActivityResult when its start-up ends. On success it sets
	 * British English as the speech language, rereads the language extra and relabels
	 * languageButton for "english"; on ERROR it only prints a message.
	 */
	@Override
	public void onInit(int status) {		    
    	if (status == TextToSpeech.ERROR) {	
    		
    		Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT);
    		Toast.makeText(this, "ERRORERRORERRORERRORERROR", Toast.LENGTH_SHORT);
    	   		
			System.out.println("********************* ERRORERRORERRORERRORERROR****************************************** :");  
 
        } else {    	
 
        	 // The speech language is fixed to British English, whatever value language holds.
        	 speech.setLanguage(Locale.UK);
             
            Toast.makeText(this, "SuccesSuccesSuccesSuccesSucces", Toast.LENGTH_SHORT);
            System.out.println("******************** SuccesSuccesSuccesSuccesSucces****************************************** :");
            
            // Runs after onCreate has already set language, so the value read here replaces the
            // earlier one; with no extra the fallback is "français" instead of onCreate's "ara".
            try {
    			language = getIntent().getExtras().get("malangue").toString();  
              
    			
    		}catch(Exception e) {
    			language ="français";
    		}
    		
    		// Any other value leaves the button label as the layout defines it.
    		if(language=="english" ||language.equals("english")) {
    		    languageButton.setText("Learning");   
    			
    		}
    		    	
        }
		
	}

	/**
	 * Releases the engine; speech is null when voice data never passed, hence the check, and
	 * super.onDestroy runs last.
	 */
	@Override
	protected void onDestroy() {
		if (speech != null) {
			speech.shutdown();
		}
		super.onDestroy();
	}



}
