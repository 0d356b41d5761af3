/*
 * Shows the end-of-round score screen for a two-score challenge and lets the player either go home
 * or replay only the questions they missed. onCreate reads the course, both scores and the retry
 * bookkeeping from the launching intent's extras, choosing a fallback value for each optional one.
 * It then picks which stored wrong-answer list drives the next retry and fills the views, setting
 * the title text from the language extra and a win or lose layout from comparing the two scores.
 * The click listeners run later and read the fields onCreate prepared (requestIds, both
 * wrong-answer lists, the toggled condition, score, encouragement and language), so they depend on
 * onCreate having completed first.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.data.Question;
import app.data.QuestionDatabase;

import java.util.List;
import java.util.Locale;

public class ScoreDefi extends AppCompatActivity {
    public TextView secondScoreLabel;
    public TextView secondScoreText;
    /**
     * The player's own score, read from the "Score" extra; it is forwarded unchanged as "Score"
     * when a retry is launched.
     */
    public Integer score;
    /**
     * The score it is compared against, read from "Score22"; it only affects what is displayed and
     * is never forwarded.
     */
    public Integer otherScore;
    public ImageView retryButton;
    public ImageView homeButton;
    public ImageView winImage;
    public ImageView loseImage;
    public TextView inverseScoreTitle;
    public TextView scoreTitle;
    public Button homeButtonLong;
    public TextView secondCountText;
    public TextView scoreText;
    /**
     * Filled first with every question of the course from the "COURS" extra, so its size serves as
     * the question total; the retry listener later replaces it with only the questions whose ids
     * are in requestIds.
     */
    public List<Question> questions;
    public QuestionDatabase questionRepository;
    public String language = "francais";
    /**
     * Holds "0" or "1" and selects which of the two wrong-answer lists the next retry replays;
     * onCreate flips it before it is forwarded so successive score screens alternate between the
     * lists.
     */
    public String falseAnswerCondition = "0";
    public String wrongAnswer1 = "";
    public String wrongAnswer2 = "";
    /**
     * Comma-separated question ids that are inserted unchanged into the SQL IN clause of the retry
     * query and forwarded as "REQUETE".
     */
    public String requestIds = "";
    /**
     * Field defaults repeat the catch fallbacks in onCreate, so a value that is missing or fails
     * to parse ends up the same as one never set.
     */
    public Integer encouragementLevel = 3;

    /**
     * The repository is created with the activity as its context before onCreate runs, so it must
     * not need resources that are only ready after setContentView.
     */
    public ScoreDefi() {
        Integer.valueOf(0);
        score = 0;
        otherScore = 0;
        questionRepository = new QuestionDatabase(this);
    }

    /**
     * Left empty so the system back key does nothing here; the home and retry buttons are the only
     * ways off this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_score_defi);
        // Forces French as the default locale and resource configuration whatever the "malangue"
        // extra says; the language extra only selects which hard-coded title string is shown.
        Locale locale = new Locale("fr");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        scoreTitle = (TextView) findViewById(R.id.lescore);
        inverseScoreTitle = (TextView) findViewById(R.id.lescoreinverse);
        retryButton = (ImageView) findViewById(R.id.retourReponseFausse);
        homeButton = (ImageView) findViewById(R.id.retourPrincipal);
        winImage = (ImageView) findViewById(R.id.kass);
        loseImage = (ImageView) findViewById(R.id.kass2);
        homeButtonLong = (Button) findViewById(R.id.retourPrincipalLong);
        secondCountText = (TextView) findViewById(R.id.nombrequestion);
        scoreText = (TextView) findViewById(R.id.tonscore);
        secondScoreLabel = (TextView) findViewById(R.id.nombrequestion2);
        secondScoreText = (TextView) findViewById(R.id.tonscore2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Unlike the other extras this read has no try/catch, so a launch without "COURS" throws
        // out of onCreate.
        questions = questionRepository.getQuestionsByCourse(getIntent().getExtras().get("COURS").toString());
        try {
            language = getIntent().getExtras().get("malangue").toString();
        } catch (Exception e) {
            language = "francais";
        }
        try {
            // A missing or non-numeric "Score" extra becomes 0, as the other numeric extras fall
            // back to their defaults.
            score = Integer.parseInt(getIntent().getExtras().get("Score").toString());
        } catch (Exception e) {
            score = 0;
        }
        try {
            otherScore = Integer.parseInt(getIntent().getExtras().get("Score22").toString());
        } catch (Exception e) {
            otherScore = 0;
        }
        score.intValue();
        questions.size();
        // The long home button starts hidden and nothing in this class shows it again, so in
        // practice only homeButton leads home.
        homeButtonLong.setVisibility(View.INVISIBLE);
        try {
            encouragementLevel = Integer.parseInt(getIntent().getExtras().get("Encouragement").toString());
        } catch (Exception e) {
            encouragementLevel = 3;
        }
        try {
            falseAnswerCondition = getIntent().getExtras().get("condFausseRep").toString();
        } catch (Exception e) {
            falseAnswerCondition = "0";
        }
        try {
            wrongAnswer1 = getIntent().getExtras().get("fausseRep1").toString();
        } catch (Exception e) {
            wrongAnswer1 = "";
        }
        try {
            wrongAnswer2 = getIntent().getExtras().get("fausseRep2").toString();
        } catch (Exception e) {
            wrongAnswer2 = "";
        }
        // Alternate between the two wrong-answer lists for the next retry
        if (falseAnswerCondition.equals("0")) {
            // Example: condition "0" with fausseRep1 "4,9" gives requestIds "4,9", clears
            // wrongAnswer2 so the replay can collect a fresh list there, and forwards condition
            // "1". Any value other than "0" or "1" leaves requestIds empty and the condition
            // unchanged.
            requestIds = wrongAnswer1;
            wrongAnswer2 = "";
            falseAnswerCondition = "1";
        } else if (falseAnswerCondition.equals("1")) {
            requestIds = wrongAnswer2;
            wrongAnswer1 = "";
            falseAnswerCondition = "0";
        }
        (new StringBuilder()).append(questions.size()).toString();
        // Default title in HTML markup; it remains on scoreTitle when no language below matches,
        // which is the case for "arabe".
        scoreTitle.setText(Html.fromHtml("<b><font color='#9a0bc7'>تها</font><font color='#ee842b'>ني</font></font><font color='#0E3A85'>نا</font><font color='#F9CA56'></font><br/>  "));
        // Each level tests one language name and, when it matches, sets both titles to the same
        // string; inverseScoreTitle keeps its layout text if none matches.
        if (language != "english" && !language.equals("english")) {
            if (language != "deutch" && !language.equals("deutch")) {
                if (language != "francais" && !language.equals("francais")) {
                    if (language != "italiano" && !language.equals("italiano")) {
                        if (language != "indonesia" && !language.equals("indonesia")) {
                            if (language != "espagnol" && !language.equals("espagnol")) {
                                if (language != "norsk" && !language.equals("norsk")) {
                                    if (language != "japan" && !language.equals("japan")) {
                                        if (language != "turc" && !language.equals("turc")) {
                                            if (language == "chinois" || language.equals("chinois")) {
                                                scoreTitle.setText("祝贺");
                                                inverseScoreTitle.setText("祝贺");
                                            }
                                        } else {
                                            scoreTitle.setText("tebrikler");
                                            inverseScoreTitle.setText("tebrikler");
                                        }
                                    } else {
                                        scoreTitle.setText("おめでとうございます");
                                        inverseScoreTitle.setText("おめでとうございます");
                                    }
                                } else {
                                    scoreTitle.setText("Gratulasjon !");
                                    inverseScoreTitle.setText("Gratulasjon !");
                                }
                            } else {
                                scoreTitle.setText("Felicidades !");
                                inverseScoreTitle.setText("Felicidades !");
                            }
                        } else {
                            scoreTitle.setText("Selamat !");
                            inverseScoreTitle.setText("Selamat !");
                        }
                    } else {
                        scoreTitle.setText("Congratulazioni !");
                        inverseScoreTitle.setText("Congratulazioni !");
                    }
                } else {
                    scoreTitle.setText("Félicitations !");
                    inverseScoreTitle.setText("Félicitations !");
                }
            } else {
                scoreTitle.setText("Herzliche Glückwünsche");
                inverseScoreTitle.setText("Herzliche Glückwünsche");
            }
        } else {
            scoreTitle.setText("Congratulation !");
            inverseScoreTitle.setText("Congratulation !");
        }
        (Integer.valueOf(0)).intValue();
        // Count of questions not scored, used only by the Arabic branch; with 10 questions and
        // score 7 it is 3.
        Integer integer1 = Integer.valueOf((questions.size() - score));
        // Scores are set crosswise: scoreText and secondScoreLabel show score, while
        // secondCountText and secondScoreText show otherScore.
        scoreText.setText(Html.fromHtml("<br/><b>" + score + "</b>"));
        secondCountText.setText(Html.fromHtml("<br/><b>" + otherScore + "</b>"));
        secondScoreText.setText(Html.fromHtml("<br/><b>" + otherScore + "</b>"));
        secondScoreLabel.setText(Html.fromHtml("<br/><b>" + score + "</b>"));
        // Integer.compareTo returns 1 only when otherScore is greater, which shows the win image
        // under scoreTitle; a tie or a lower otherScore takes the lose branch.
        if (otherScore.compareTo(score) == 1) {
            loseImage.setVisibility(View.INVISIBLE);
            winImage.setVisibility(View.VISIBLE);
            scoreTitle.setBackgroundResource(R.drawable.btn_janevif);
        } else {
            winImage.setVisibility(View.INVISIBLE);
            loseImage.setVisibility(View.VISIBLE);
            // The lose branch restyles the score views and swaps the visible title, hiding
            // scoreTitle and showing inverseScoreTitle in its place.
            secondScoreLabel.setBackgroundResource(R.drawable.round_btnvert);
            secondScoreText.setBackgroundResource(R.drawable.round_btn);
            inverseScoreTitle.setBackgroundResource(R.drawable.btn_janevif);
            inverseScoreTitle.setVisibility(View.VISIBLE);
            scoreTitle.setVisibility(View.INVISIBLE);
            secondCountText.setBackgroundResource(R.drawable.btn_gris);
            scoreText.setBackgroundResource(R.drawable.btn_gris);
        }
        // For Arabic the two count views get their own labels and show correct and not-correct
        // counts rather than the two challenge scores; score 7 out of 10 shows 7 and 3.
        if (language == "arabe" || language.equals("arabe")) {
            scoreText.setText(Html.fromHtml("الصحيحة<br/><br/><b>" + score + "</b>"));
            secondCountText.setText(Html.fromHtml("الخاطئة<br/><br/><b>" + integer1 + "</b>"));
            // Show the digits as Arabic-Indic digits
            scoreText.setText("" + scoreText.getText().toString().replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠"));
            secondCountText.setText("" + secondCountText.getText().toString().replace("1", "١").replace("2", "٢").replace("3", "٣").replace("4", "٤").replace("5", "٥").replace("6", "٦").replace("7", "٧").replace("8", "٨").replace("9", "٩").replace("0", "٠"));
        }

        // Both home buttons start the main activity without finishing this one.
        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ScoreDefi.this.getApplicationContext(), PrincipalActivity.class));
            }
        });
        homeButtonLong.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(ScoreDefi.this.getApplicationContext(), PrincipalActivity.class));
            }
        });
        retryButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent;
                // Reloads only the questions whose ids are in requestIds; the type of the first
                // returned question decides which question activity replays them.
                questions = questionRepository.queryWithText("select * from lesquestions where id in(" + requestIds + ")");
                // Prints the query ids and both wrong-answer lists to standard output for
                // debugging; it has no effect on navigation.
                System.out.println("********************* Requete ****************************************** :");
                System.out.println("Reponse Fausse1 :" + requestIds);
                System.out.println("********************* Reponse  FAUSSE  1 ****************************************** :");
                System.out.println("Reponse Fausse1 :" + wrongAnswer1);
                System.out.println("********************* Reponse  FAUSSE  2 ****************************************** :");
                System.out.println("Reponse Fausse 2 :" + wrongAnswer2);
                try {
                    // Every branch forwards the same extras: rank reset to "0", the course,
                    // encouragement level, current score, requestIds as "REQUETE", both
                    // wrong-answer lists and the already toggled condition, plus the language, so
                    // the replayed round can build the next score screen.
                    if (questions.get(0).type.equals("0")) {
                        intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragementLevel.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("REQUETE",requestIds);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep", falseAnswerCondition);
                        intent.putExtra("malangue", language);
                        startActivity(intent);
                    } else if (questions.get(0).type.equals("1")) {
                        intent = new Intent(getApplicationContext(), ChoixActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS",getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragementLevel.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("REQUETE", requestIds);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep",falseAnswerCondition);
                        intent.putExtra("malangue", language);
                        startActivity(intent);
                    } else if (questions.get(0).type.equals("2")) {
                        intent = new Intent(getApplicationContext(), SelectionActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragementLevel.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("REQUETE", requestIds);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep",falseAnswerCondition);
                        intent.putExtra("malangue", language);
                        startActivity(intent);
                    } else if (questions.get(0).type.equals("3")) {
                        intent = new Intent(getApplicationContext(), SelectionMultipleActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragementLevel.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("REQUETE", requestIds);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep",falseAnswerCondition);
                        intent.putExtra("malangue", language);
                        startActivity(intent);
                    } else if (questions.get(0).type.equals("5")) {
                        // Image-based types "5" and "6" also send the first question's imageChoice
                        // as "ImgchoixInit".
                        intent = new Intent(getApplicationContext(), ImgMainActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragementLevel.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("REQUETE", requestIds);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep",falseAnswerCondition);
                        intent.putExtra("ImgchoixInit", questions.get(0).imageChoice);
                        intent.putExtra("malangue", language);
                        startActivity(intent);
                    } else if (questions.get(0).type.equals("11")) {
                        intent = new Intent(getApplicationContext(), ChoixLong.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragementLevel.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("REQUETE", requestIds);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep", falseAnswerCondition);
                        intent.putExtra("malangue", language);
                        startActivity(intent);
                    } else {
                        // Types other than 0, 1, 2, 3, 5, 6 and 11 return without starting
                        // anything, so the tap leaves the player on this screen.
                        if (!questions.get(0).type.equals("6")) {
                            return;
                        }

                        intent = new Intent(getApplicationContext(), ChoixImgActivity.class);
                        intent.putExtra("PASSE_RANG", "0");
                        intent.putExtra("COURS", getIntent().getExtras().get("COURS").toString());
                        intent.putExtra("Encouragement", encouragementLevel.toString());
                        intent.putExtra("Score", score.toString());
                        intent.putExtra("REQUETE", requestIds);
                        intent.putExtra("fausseRep1", wrongAnswer1);
                        intent.putExtra("fausseRep2", wrongAnswer2);
                        intent.putExtra("condFausseRep", falseAnswerCondition);
                        intent.putExtra("ImgchoixInit", questions.get(0).imageChoice);
                        intent.putExtra("malangue", language);
                        startActivity(intent);
                    }
                } catch (Exception e) {

                    // Any exception in the dispatch, such as get(0) on an empty result when no ids
                    // were recorded, sends the player to the main activity instead.
                    startActivity(new Intent(getApplicationContext(), PrincipalActivity.class));
                }
            }
        });
    }

}
