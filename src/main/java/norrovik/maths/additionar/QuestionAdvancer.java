/*
 * Moves a question quiz on after an answer, as a Runnable whose state all lives on the owner
 * activity reached through the listener. Each run releases any media player and, when no answer
 * was marked, adds the current question's id to the comma-separated unanswered list for the
 * current pass. It then either moves rank on or, at the end of the list, switches the pass value
 * and reloads only the questions whose ids are in that pass's list. An empty list sends the totals
 * to ScoreActivity. Otherwise the type of the question at rank picks the activity to start, with
 * the progress strings as extras, or the question is drawn in this screen. The choice screen's
 * answer widgets are reset at the end of every run.
 */
package norrovik.maths.additionar;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.util.TextHelper;

/**
 * Holds no state of its own; rank, questions, score, the pass value and the unanswered lists are
 * read from and written to the owner activity, so each run continues from whatever the previous
 * run left there.
 */
public class QuestionAdvancer implements Runnable {
	
	/**
	 * Reached for listener.owner, the activity whose fields drive every step, and for
	 * listener.textView, which shows the question text when the question stays on this screen.
	 */
	public final AnswerClickListener listener;



	public QuestionAdvancer(AnswerClickListener listener) {
		this.listener = listener;
	}



	/**
	 * Steps run in a fixed order: record the unanswered question, advance or reload, launch the
	 * next screen, then reset the widgets. Recording must come before the advance because it reads
	 * the question at the old rank.
	 */
	@Override
	public void run() {
		// Playback from the previous question is stopped and freed before moving on; setting the
		// field to null keeps a later run from releasing the same player again.
		if (listener.owner.mediaPlayer != null) {
			listener.owner.mediaPlayer.release();
			listener.owner.mediaPlayer = null;
		} 
		// The score screen gets COURS from the intent that opened the owner, plus the
		// encouragement index, score, pass value, wrong answer, condition, discipline and language
		// values read through ChoixActivity. getExtras().get("COURS") requires that opening intent
		// to carry a COURS extra.
		if (listener.owner.questions.size() == 0) {

			Intent intent = new Intent(listener.owner.getApplicationContext(), ScoreActivity.class);
			intent.putExtra("PASSE_RANG", " passe.toString()"); 
			intent.putExtra("COURS", listener.owner.getIntent().getExtras().get("COURS").toString());
			intent.putExtra("Encouragement", listener.owner.encouragementIndex.toString());
			intent.putExtra("Score", listener.owner.score.toString()); 
			intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(listener.owner));				
			intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(listener.owner));
			intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(listener.owner));				
			intent.putExtra("condFausseRep", ChoixActivity.getCondFausseRep(listener.owner));
			intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(listener.owner));
			intent.putExtra("condFausseRep", ChoixActivity.getCondFausseRep(listener.owner));
			intent.putExtra("malangue", ChoixActivity.getLanguage(listener.owner)); 
			listener.owner.startActivity(intent);

		}
		// The current question is recorded as unanswered only while the answered flag is 0; line
		// 303 sets it back to 0 after every advance. Its id from getId() goes into the list for the
		// current pass, comma separated, so an empty list becomes "12" and "12" becomes "12,15".
		// Passes "0" and "3" both fill nonRepondu1, and pass "4" fills nonRepondu5.
		if (listener.owner.questions.size() > 0 && ChoixActivity.getAnswered(listener.owner) == 0) {
			// Checking for an empty list first keeps a comma from leading the string. appendValue
			// receives the question object and a builder that already ends in a comma.
			if (ChoixActivity.getAllAnswered(listener.owner).equals("0")) {
				// nonRepondu1 = String Tableau d'id
				ChoixActivity.setNonRepondu1(listener.owner, 
						ChoixActivity.getNonRepondu1(listener.owner).isEmpty() 
						? String.valueOf(listener.owner.questions.get(listener.owner.rank).getId())  
								: TextHelper.appendValue(listener.owner.questions.get(listener.owner.rank), 
										TextHelper.newBuilder(ChoixActivity.getNonRepondu1(listener.owner)).append(","))
						);
			} else
				if (ChoixActivity.getAllAnswered(listener.owner).equals("1")) {
					ChoixActivity.setNonRepondu2(listener.owner,
							ChoixActivity.getNonRepondu2(listener.owner).isEmpty() 
							? String.valueOf(listener.owner.questions.get(listener.owner.rank).getId()) 
									: TextHelper.appendValue(listener.owner.questions.get(listener.owner.rank), 
											TextHelper.newBuilder(ChoixActivity.getNonRepondu2(listener.owner)).append(",")));

				} else
					if (ChoixActivity.getAllAnswered(listener.owner).equals("2")) {
						ChoixActivity.setNonRepondu3(listener.owner,
								ChoixActivity.getNonRepondu3(listener.owner).isEmpty() 
								? String.valueOf(listener.owner.questions.get(listener.owner.rank).getId()) 
										: TextHelper.appendValue(listener.owner.questions.get(listener.owner.rank), 
												TextHelper.newBuilder(ChoixActivity.getNonRepondu3(listener.owner)).append(",")));

					} else
						if (ChoixActivity.getAllAnswered(listener.owner).equals("3")) {
							ChoixActivity.setNonRepondu1(listener.owner, 
									ChoixActivity.getNonRepondu1(listener.owner).isEmpty() 
									? String.valueOf(listener.owner.questions.get(listener.owner.rank).getId()) 
											: TextHelper.appendValue(listener.owner.questions.get(listener.owner.rank), 
													TextHelper.newBuilder(ChoixActivity.getNonRepondu1(listener.owner)).append(",")));

						} else
							if (ChoixActivity.getAllAnswered(listener.owner).equals("4")) {
								ChoixActivity.setNonRepondu5(listener.owner,
										ChoixActivity.getNonRepondu5(listener.owner).isEmpty() 
										? String.valueOf(listener.owner.questions.get(listener.owner.rank).getId()) 
												: TextHelper.appendValue(listener.owner.questions.get(listener.owner.rank), 
														TextHelper.newBuilder(ChoixActivity.getNonRepondu5(listener.owner)).append(",")));

							}
		}
		// Last question of the list: start the next pass and reload the unanswered questions
		if (listener.owner.rank + 1 == listener.owner.questions.size()) {
			// Rank goes back to 0 before the reload so the new, usually shorter, list is read from
			// its first entry; a kept rank could point past its end.
			listener.owner.rank = 0; 
			// Clearing the request first means each branch below builds it only from the one list
			// chosen for the next pass.
			ChoixActivity.setRequest(listener.owner, "");

			// Pass values cycle at the end of each list: "0" goes to "1" and reloads from
			// nonRepondu1, "1" to "2" from nonRepondu2, "2" to "3" from nonRepondu3, and "3" back
			// to "1" from nonRepondu1. The two lists not used next are cleared so they can collect
			// the new pass's misses.
			if (!ChoixActivity.getAllAnswered(listener.owner).equals("0")) {

				if (ChoixActivity.getAllAnswered(listener.owner).equals("1")) {
					ChoixActivity.setAllAnswered(listener.owner, "2");
					ChoixActivity.setNonRepondu1(listener.owner, "");
					ChoixActivity.setNonRepondu3(listener.owner, "");
					// With the request just cleared, a list "12,15" makes the request "12,15" and
					// the query becomes select * from lesquestions where id in(12,15).
					if (!ChoixActivity.getNonRepondu2(listener.owner).isEmpty()) {
						ChoixActivity.setRequest(listener.owner,
								ChoixActivity.getRequest(listener.owner) + ChoixActivity.getNonRepondu2(listener.owner));
						// These prints trace the request, pass value, lists and list size on
						// standard output and change no state.
						System.out.println("***************************************************************************** :");
						System.out.println(TextHelper.newBuilder("Requete :").append(ChoixActivity.getRequest(listener.owner)));
						System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(ChoixActivity.getAllAnswered(listener.owner)));
						TextHelper.printListSize(listener.owner.questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"), System.out);
						System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(ChoixActivity.getNonRepondu1(listener.owner)));
						System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(ChoixActivity.getNonRepondu2(listener.owner)));
						System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(ChoixActivity.getNonRepondu3(listener.owner)));
						TextHelper.printListSize(listener.owner.questions, TextHelper.newBuilder("SIZE :"), System.out);
						System.out.println("PASSE :" + listener.owner.rank);
						System.out.println("***************************************************************************** :");
					} else {
						// Reached only when nonRepondu2 is empty, so the request stays empty and
						// the query lists no ids.
						ChoixActivity.setRequest(listener.owner, ChoixActivity.getNonRepondu2(listener.owner));
					}

				} else if (ChoixActivity.getAllAnswered(listener.owner).equals("2")) {
					ChoixActivity.setAllAnswered(listener.owner, "3");
					ChoixActivity.setNonRepondu1(listener.owner, "");
					ChoixActivity.setNonRepondu2(listener.owner, "");
					// An empty nonRepondu3 leaves the request empty; otherwise the request becomes
					// the list itself, since it was cleared just above.
					ChoixActivity.setRequest(listener.owner,
							ChoixActivity.getNonRepondu3(listener.owner).isEmpty() 
							? ChoixActivity.getNonRepondu3(listener.owner) 
									: ChoixActivity.getRequest(listener.owner) + ChoixActivity.getNonRepondu3(listener.owner));
					System.out.println("***************************************************************************** :");
					System.out.println(TextHelper.newBuilder("Requete :").append(ChoixActivity.getRequest(listener.owner)));
					System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(ChoixActivity.getAllAnswered(listener.owner)));
					System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(ChoixActivity.getNonRepondu1(listener.owner)));
					System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(ChoixActivity.getNonRepondu2(listener.owner)));
					System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(ChoixActivity.getNonRepondu3(listener.owner)));
					TextHelper.printListSize(listener.owner.questions, TextHelper.newBuilder("SIZE :"), System.out);
					TextHelper.printInteger(TextHelper.newBuilder("PASSE :"), listener.owner.rank, System.out); 
					System.out.println(TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :").append(listener.owner.questions.size()));
					System.out.println("***************************************************************************** :");
				} else if (ChoixActivity.getAllAnswered(listener.owner).equals("3")) {
					// Pass "3" returns to "1" and reloads from nonRepondu1, the list that passes
					// "0" and "3" both fill.
					ChoixActivity.setAllAnswered(listener.owner, "1");
					ChoixActivity.setNonRepondu2(listener.owner, "");
					ChoixActivity.setNonRepondu3(listener.owner, "");
					ChoixActivity.setRequest(listener.owner,
							ChoixActivity.getNonRepondu1(listener.owner).isEmpty() 
							? ChoixActivity.getNonRepondu1(listener.owner) 
									: ChoixActivity.getRequest(listener.owner) + ChoixActivity.getNonRepondu1(listener.owner));
				}

			} else {
				// End of the first pass ("0"): the next pass is "1", built from the ids gathered
				// in nonRepondu1.
				ChoixActivity.setAllAnswered(listener.owner, "1");
				ChoixActivity.setNonRepondu2(listener.owner, "");
				ChoixActivity.setNonRepondu3(listener.owner, "");
				ChoixActivity.setRequest(listener.owner,
						ChoixActivity.getNonRepondu1(listener.owner).isEmpty() 
						? ChoixActivity.getNonRepondu1(listener.owner) 
								: ChoixActivity.getRequest(listener.owner) + ChoixActivity.getNonRepondu1(listener.owner));
				System.out.println("***************************************************************************** :");
				TextHelper.printListSize(listener.owner.questions, TextHelper.newBuilder("SIZZZZZZZZZZZZe   APPPPPPPPRES :"), System.out);
				System.out.println(TextHelper.newBuilder("Requete :").append(ChoixActivity.getRequest(listener.owner)));
				System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(ChoixActivity.getAllAnswered(listener.owner)));
				System.out.println(TextHelper.newBuilder("nonRepondu1 :").append(ChoixActivity.getNonRepondu1(listener.owner)));
				System.out.println(TextHelper.newBuilder("nonRepondu2 :").append(ChoixActivity.getNonRepondu2(listener.owner)));
				System.out.println(TextHelper.newBuilder("nonRepondu3 :").append(ChoixActivity.getNonRepondu3(listener.owner)));
				TextHelper.printListSize(listener.owner.questions, TextHelper.newBuilder("SIZE :"), System.out);
				System.out.println("PASSE :" + listener.owner.rank);
				System.out.println("***************************************************************************** :");
			}
         // The reloaded list replaces owner.questions, so every later read of questions and rank
         // in this run uses the new list. An empty request yields id in() with no ids.
         listener.owner.questions = listener.owner.database.queryQuestions(TextHelper.newBuilder("select * from lesquestions where id in(")
					 .append(ChoixActivity.getRequest(listener.owner)).append(")").toString());
			
		} else {
			// Not at the last entry: rank moves on through TextHelper.addInteger with a step of 1
			// and the same list is kept.
			listener.owner.rank = TextHelper.addInteger(listener.owner.rank, 1);
	 
		} 
		// Checked again after the reload, so a query that returned no rows ends the quiz on the
		// score screen instead of showing another question.
		if (listener.owner.questions.size() == 0) {

			Intent intent = new Intent(listener.owner.getApplicationContext(), ScoreActivity.class);
			intent.putExtra("PASSE_RANG", " passe.toString()"); 
			intent.putExtra("COURS", listener.owner.getIntent().getExtras().get("COURS").toString());
			intent.putExtra("Encouragement", listener.owner.encouragementIndex.toString());
			intent.putExtra("Score", listener.owner.score.toString()); 
			intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(listener.owner));				
			intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(listener.owner));
			intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(listener.owner));				
			intent.putExtra("condFausseRep", ChoixActivity.getCondFausseRep(listener.owner));
			intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(listener.owner));
			intent.putExtra("malangue", ChoixActivity.getLanguage(listener.owner)); 
			listener.owner.startActivity(intent);

		} else {
			if (listener.owner.questions.size() > 0) {
				Intent intent = null;
				// The question type from getType() picks the screen: "0" main, "1" choice, "2"
				// selection, "3" multiple selection, "4" voice, "5" image, "6" image choice, "11"
				// long choice. Any other type is shown in this activity, and intent stays null.
				if (listener.owner.questions.get(listener.owner.rank).getType().equals("0") ) {
					// PASSE_RANG is put as the Integer rank for this screen and as a string for
					// every other type.
					intent = new Intent(listener.owner.getApplicationContext(), MainActivity.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank); 
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("1")) {
					intent = new Intent(listener.owner.getApplicationContext(), ChoixActivity.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank.toString());
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("2")) {
					intent = new Intent(listener.owner.getApplicationContext(), SelectionActivity.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank.toString());
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("3")) {
					intent = new Intent(listener.owner.getApplicationContext(), SelectionMultipleActivity.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank.toString());
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("4")) {
					intent = new Intent(listener.owner.getApplicationContext(), VoiceQuestionActivity.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank.toString());
					intent.putExtra("Score", listener.owner.score.toString());
					// For voice questions, COURS comes from the question's getCourse(), not from the
					// intent that opened this screen.
					intent.putExtra("COURS", listener.owner.questions.get(listener.owner.rank).getCourse());
					intent.putExtra("Encouragement", listener.owner.encouragementIndex.toString());
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("5")) {
					intent = new Intent(listener.owner.getApplicationContext(), ImgMainActivity.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank.toString());
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("6")) {
					intent = new Intent(listener.owner.getApplicationContext(), ChoixImgActivity.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank.toString());
					// Type "6" sends the COURS from the intent that opened this screen and the
					// image of the new question as ImgchoixInit, and fills its full extra set here
					// because the shared block below skips type "6".
					intent.putExtra("COURS", listener.owner.getIntent().getExtras().get("COURS").toString());
					intent.putExtra("Encouragement", listener.owner.encouragementIndex.toString());
					intent.putExtra("Score", listener.owner.score.toString()); 
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(listener.owner));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getQuestionNonRepondu(listener.owner));
					intent.putExtra("NonRepondu1", ChoixActivity.getNonRepondu1(listener.owner));
					intent.putExtra("NonRepondu2", ChoixActivity.getNonRepondu2(listener.owner));
					intent.putExtra("NonRepondu3", ChoixActivity.getNonRepondu3(listener.owner));
					intent.putExtra("NonRepondu5", ChoixActivity.getNonRepondu5(listener.owner));
					intent.putExtra("REQUETE", ChoixActivity.getRequest(listener.owner));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(listener.owner));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(listener.owner));				
					intent.putExtra("condFausseRep", ChoixActivity.getCondFausseRep(listener.owner));	                      	 
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(listener.owner));
					intent.putExtra("ImgchoixInit", listener.owner.questions.get(listener.owner.rank).getImage());
					// "non" passes the owner's wrongCount on to the next screen.
					intent.putExtra("non", listener.owner.wrongCount);
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("11")) {
					intent = new Intent(listener.owner.getApplicationContext(), ChoixLong.class);
					intent.putExtra("PASSE_RANG", listener.owner.rank.toString());
					intent.putExtra("COURS", listener.owner.questions.get(listener.owner.rank).getCourse());
					intent.putExtra("Encouragement", listener.owner.encouragementIndex.toString());
					intent.putExtra("Score", listener.owner.score.toString());
				} else {
					// Draws the question and its three choices as HTML in the current views, with
					// each "xx" removed from the choice texts.
					if (listener.owner.rank < listener.owner.questions.size() ||
							listener.owner.questions.get(listener.owner.rank).getType().equals("1")) {
						listener.textView.setText(Html.fromHtml(listener.owner.questions.get(listener.owner.rank).getQuestion()));
						ChoixActivity.getChoice1View(listener.owner)
						.setText(Html.fromHtml(listener.owner.questions.get(listener.owner.rank).getChoice1().replace("xx", "")));
						ChoixActivity.getChoice2View(listener.owner)
						.setText(Html.fromHtml(listener.owner.questions.get(listener.owner.rank).getChoice2().replace("xx", "")));
						ChoixActivity.getChoice3View(listener.owner)
						.setText(Html.fromHtml(listener.owner.questions.get(listener.owner.rank).getChoice3().replace("xx", "")));

						if (listener.owner.questions.get(listener.owner.rank).getHint() != null) {
							listener.owner.questions.get(listener.owner.rank).getHint().trim().equals("");
						}
					} 

				}

				// Types "0", "1", "2", "3" and "5" share this extra set, which carries score,
				// encouragement and every progress string so the next screen can continue the
				// pass.
				if (listener.owner.questions.get(listener.owner.rank).getType().equals("0") ||
						listener.owner.questions.get(listener.owner.rank).getType().equals("1") ||
						listener.owner.questions.get(listener.owner.rank).getType().equals("2") ||
						listener.owner.questions.get(listener.owner.rank).getType().equals("3") ||
						listener.owner.questions.get(listener.owner.rank).getType().equals("5")
						) {
					// Type "5" passes on the COURS received by this screen. The other types send
					// the question's own getCourse().
					if (listener.owner.questions.get(listener.owner.rank).getType().equals("5") )
						intent.putExtra("COURS", listener.owner.getIntent().getExtras().get("COURS").toString());
					else intent.putExtra("COURS", listener.owner.questions.get(listener.owner.rank).getCourse()); 
					// Encouragement and Score are strings made from the owner's values.
					intent.putExtra("Encouragement", listener.owner.encouragementIndex.toString());
					intent.putExtra("Score", listener.owner.score.toString()); 
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(listener.owner));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getQuestionNonRepondu(listener.owner));
					intent.putExtra("NonRepondu1", ChoixActivity.getNonRepondu1(listener.owner));
					intent.putExtra("NonRepondu2", ChoixActivity.getNonRepondu2(listener.owner));
					intent.putExtra("NonRepondu3", ChoixActivity.getNonRepondu3(listener.owner));
					intent.putExtra("NonRepondu5", ChoixActivity.getNonRepondu5(listener.owner));
					intent.putExtra("REQUETE", ChoixActivity.getRequest(listener.owner));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(listener.owner));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(listener.owner));				
					intent.putExtra("condFausseRep", ChoixActivity.getCondFausseRep(listener.owner));	                      	 
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(listener.owner));
					intent.putExtra("non", listener.owner.wrongCount);
				} else if (listener.owner.questions.get(listener.owner.rank).getType().equals("4") ||
						listener.owner.questions.get(listener.owner.rank).getType().equals("11")) {
					// Types "4" and "11" already got COURS, Encouragement and Score in their own
					// branches, so only the progress and answer-tracking extras are added here.
					intent.putExtra("TOUT_REPONDU", ChoixActivity.getAllAnswered(listener.owner));
					intent.putExtra("QuestionNonRepondu", ChoixActivity.getQuestionNonRepondu(listener.owner));
					intent.putExtra("NonRepondu1", ChoixActivity.getNonRepondu1(listener.owner));
					intent.putExtra("NonRepondu2", ChoixActivity.getNonRepondu2(listener.owner));
					intent.putExtra("NonRepondu3", ChoixActivity.getNonRepondu3(listener.owner));
					intent.putExtra("NonRepondu5", ChoixActivity.getNonRepondu5(listener.owner));
					intent.putExtra("REQUETE", ChoixActivity.getRequest(listener.owner));
					intent.putExtra("fausseRep1", ChoixActivity.getWrongAnswer1(listener.owner));
					intent.putExtra("fausseRep2", ChoixActivity.getWrongAnswer2(listener.owner));				
					intent.putExtra("condFausseRep", ChoixActivity.getCondFausseRep(listener.owner));	                      	 
					intent.putExtra("DISCIPLINE", ChoixActivity.getDiscipline(listener.owner));
				}
				// No intent when the question is shown in this activity
				if (intent != null) {
					// Language is added last so every launched screen receives it whichever branch
					// built the intent.
					intent.putExtra("malangue", ChoixActivity.getLanguage(listener.owner)); 
					listener.owner.startActivity(intent);
				}
			}

		} 
		// This reset runs on every path, including after another activity was started: a
		// background colour of 0 is fully transparent, the correct answer text is blanked and the
		// three check images are hidden.
		ChoixActivity.getChoice1View(listener.owner).setBackgroundColor(0);
		ChoixActivity.getChoice2View(listener.owner).setBackgroundColor(0);
		ChoixActivity.getChoice3View(listener.owner).setBackgroundColor(0);
		ChoixActivity.getBonneReponseView(listener.owner).setText("");
		ChoixActivity.getFirstOkImage(listener.owner).setVisibility(View.INVISIBLE);
		ChoixActivity.getSecondOkImage(listener.owner).setVisibility(View.INVISIBLE);
		ChoixActivity.getThirdOkImage(listener.owner).setVisibility(View.INVISIBLE);
		// Resetting the answered flag to 0 makes the next run record the following question as
		// unanswered unless an answer sets the flag first.
		ChoixActivity.setAnswered(listener.owner, 0); 
		// The third choice is hidden when its text is blank or only spaces, as for a question with
		// two choices, and shown otherwise.
		ChoixActivity.getChoice3View(listener.owner).setVisibility(
				ChoixActivity.getChoice3View(listener.owner).getText().toString()
				.trim().isEmpty() ? View.INVISIBLE : View.VISIBLE);
		// The second c view follows the third choice's visibility, so both appear or hide
		// together.
		ChoixActivity.getChoice2cView(listener.owner).setVisibility(
				ChoixActivity.getChoice3View(listener.owner).getVisibility());

		// The hint button starts hidden for each new question.
		ChoixActivity.getIndiceButton(listener.owner).setVisibility(View.INVISIBLE);

	}//rUN FIN

}
