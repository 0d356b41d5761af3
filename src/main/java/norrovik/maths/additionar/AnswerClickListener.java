/*
 * Handles a tap on the first answer button of a ChoixActivity quiz screen. It keeps no quiz state
 * of its own and reads and writes the owner activity's public fields directly. The correct choice
 * is whichever of the three contains the marker "xx". The handler colours choix1 and the correct
 * button, then updates score on a hit, or wrongCount and the wrongAnswer1/wrongAnswer2 lists on a
 * miss. It then sets answered to 1, which stops later taps from handling the same question again,
 * and schedules a QuestionAdvancer built from this listener.
 */
package norrovik.maths.additionar;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

/**
 * Traite un clic sur le premier bouton-réponse :
 *   - affiche en vert la bonne réponse et en grenat la mauvaise.
 *   - mémorise les numéros des questions ratées en cas d'erreur.
 */
public class AnswerClickListener implements View.OnClickListener {
    /**
     * The activity whose questions, rank, counters and views every tap reads and changes. The
     * field is public, so code holding the listener, such as the QuestionAdvancer it creates, can
     * reach the activity.
     */
    public final ChoixActivity owner;
    public final TextView textView;

    @Override
    public void onClick(View v) {
        // On masque le bouton « indice » si la question courante n'a pas d'indication
        if (owner.rank < owner.questions.size()) {
            // A hint counts as missing when it is null or only whitespace. For example, "  " trims
            // to "" and hides the button. The answer logic below indexes questions at rank without
            // this bounds guard, so rank must be a valid index whenever answered is 0.
            if (owner.questions.get(owner.rank).hint == null
                    || owner.questions.get(owner.rank).hint.trim().equals("")
                    || owner.questions.get(owner.rank).hint.trim().isEmpty()) {
                owner.hintButton.setVisibility(View.INVISIBLE);
            } else {
                owner.hintButton.setVisibility(View.VISIBLE);
            }
        }

        // While answered is 0 the question is still open. Any other value makes the tap do nothing
        // beyond the hint update above.
        if (owner.answered == 0) {
            // The choices are tested in order 1, 2, 3, so if several contain "xx" the first one
            // wins. If none does, no branch runs, but answered is still set and the advance is
            // still scheduled.
            if (owner.questions.get(owner.rank).choice1.contains("xx")) {
                // Bonne réponse : choice1
                owner.imgOuiChoix1.setImageResource(R.drawable.ok2);
                owner.imgOuiChoix1.setVisibility(View.VISIBLE);
                owner.choix1.setBackgroundResource(R.color.colorVertMilitaire);
                // These two wraps keep encouragementIndex inside a cycle before the increment
                // further down. An index of 36 drops to 3 and ends at 4, and an index at the
                // array's last slot drops to 2 and ends at 3.
                if (owner.encouragementIndex == 36) owner.encouragementIndex = 3;
                if (owner.encouragementIndex == owner.encouragements.length - 1) owner.encouragementIndex = 2;
                try {
                    if (owner.language != "english") {
                        owner.language.equals("english");
                    }
                } catch (Exception e) {
                    owner.encouragementIndex = 3;
                    if (owner.language != "english") {
                        owner.language.equals("english");
                    }
                }
                // The score only grows in this branch, where choice1, the tapped button, holds the
                // marker.
                owner.score = owner.score + 1;
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + owner.score);
                owner.encouragementIndex = owner.encouragementIndex + 1;
                owner.txtBonneReponse2.setTextColor(Color.RED);
                owner.txtBonneReponse2.setTextSize(20);

            } else if (owner.questions.get(owner.rank).choice2.contains("xx")) {
                // choice2 était la bonne réponse
                owner.choix1.setBackgroundResource(R.color.colorGrenat);
                // choix1 was tapped but is wrong, so it turns grenat and gets the "no" image,
                // while the real answer turns green with the "ok" image.
                owner.choix2.setBackgroundResource(R.color.colorVertMilitaire);
                owner.imgOuiChoix2.setImageResource(R.drawable.ok2);
                owner.imgOuiChoix2.setVisibility(View.VISIBLE);
                owner.imgOuiChoix1.setImageResource(R.drawable.nnon2);
                owner.imgOuiChoix1.setVisibility(View.VISIBLE);
                owner.txtBonneReponse2.setText("Réponse incorrecte ");
                try {
                    if (owner.language != "english") {
                        owner.language.equals("english");
                    }
                } catch (Exception e) {
                    owner.encouragementIndex = 3;
                    if (owner.language != "english") {
                        owner.language.equals("english");
                    }
                }
                // wrongCount cycles through 0, 1 and 2. Any value outside that range after the
                // increment resets it to 0, so 2 becomes 3 and then 0.
                owner.wrongCount = owner.wrongCount + 1;
                if (owner.wrongCount != 0 && owner.wrongCount != 1 && owner.wrongCount != 2) {
                    owner.wrongCount = 0;
                }
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + owner.score + " NON " + owner.wrongCount);

                // condFausseRep "0" records misses in wrongAnswer1 and "1" in wrongAnswer2; any other
                // value records nothing.
                if (owner.condFausseRep.equals("0")) {
                    // The first miss stores the bare question number, and each later miss appends
                    // a comma and the number. For example, missing question 4 and then question 9
                    // gives "4,9".
                    if (owner.wrongAnswer1.isEmpty()) {
                        owner.wrongAnswer1 = String.valueOf(owner.questions.get(owner.rank).number);
                        System.out.println("Reponse Fausse1 :" + owner.wrongAnswer1);
                    } else {
                        owner.wrongAnswer1 = new StringBuilder().append(owner.wrongAnswer1).append(",").append(owner.questions.get(owner.rank).number).toString();
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse2 :" + owner.wrongAnswer2);
                    }
                } else if (owner.condFausseRep.equals("1")) {
                    // Same build rule as above, for the list chosen when condFausseRep is "1".
                    if (owner.wrongAnswer2.isEmpty()) {
                        owner.wrongAnswer2 = String.valueOf(owner.questions.get(owner.rank).number);
                    } else {
                        owner.wrongAnswer2 = new StringBuilder().append(owner.wrongAnswer2).append(",").append(owner.questions.get(owner.rank).number).toString();
                        System.out.println("********************* Reponse  FAAAAAAUUUUUSE****************************************** :");
                        System.out.println("Reponse Fausse :" + owner.wrongAnswer1);
                    }
                }

            } else if (owner.questions.get(owner.rank).choice3.contains("xx")) {
                // choice3 était correct
                owner.choix1.setBackgroundResource(R.color.colorGrenat);
                // Mirrors the choice2 branch, with choix3 as the correct button.
                owner.choix3.setBackgroundResource(R.color.colorVertMilitaire);
                owner.txtBonneReponse2.setText(" الجواب غير صحيح...");
                owner.imgOuiChoix3.setImageResource(R.drawable.ok2);
                owner.imgOuiChoix3.setVisibility(View.VISIBLE);
                owner.imgOuiChoix1.setImageResource(R.drawable.nnon2);
                owner.imgOuiChoix1.setVisibility(View.VISIBLE);
                try {
                    if (owner.language != "english") {
                        owner.language.equals("english");
                    }
                } catch (Exception e) {
                    owner.encouragementIndex = 3;
                    if (owner.language != "english") {
                        owner.language.equals("english");
                    }
                }
                owner.wrongCount = owner.wrongCount + 1;
                // This branch resets only at exactly 3, so 2 becomes 3 and then 0. Unlike the
                // choice2 branch, a starting value above 3 is not brought back to 0.
                if (owner.wrongCount == 3) owner.wrongCount = 0;
                System.out.println("********************* SCORE  ****************************************** :");
                System.out.println("SCORE :" + owner.score);

                // The miss is routed the same way as in the choice2 branch: "0" goes to
                // wrongAnswer1, "1" to wrongAnswer2, and any other value records nothing.
                if (owner.condFausseRep.equals("0")) {
                    if (owner.wrongAnswer1.isEmpty()) {
                        owner.wrongAnswer1 = String.valueOf(owner.questions.get(owner.rank).number);
                    } else {
                        owner.wrongAnswer1 = new StringBuilder().append(owner.wrongAnswer1).append(",").append(owner.questions.get(owner.rank).number).toString();
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("SCORE :" + owner.score);
                        System.out.println("Reponse Fausse1 :" + owner.wrongAnswer1);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(owner.wrongAnswer2).toString());
                    }
                } else if (owner.condFausseRep.equals("1")) {
                    if (owner.wrongAnswer2.isEmpty()) {
                        owner.wrongAnswer2 = String.valueOf(owner.questions.get(owner.rank).number);
                    } else {
                        owner.wrongAnswer2 = new StringBuilder().append(owner.wrongAnswer2).append(",").append(owner.questions.get(owner.rank).number).toString();
                        System.out.println("********************* Reponse  FAUSSE  11 ****************************************** :");
                        System.out.println("Reponse Fausse1 :" + owner.wrongAnswer1);
                        System.out.println("********************* Reponse  FAUSSE  22 ****************************************** :");
                        System.out.println(new StringBuilder().append("Reponse Fausse 2 :").append(owner.wrongAnswer2).toString());
                    }
                }
            }

            // This runs after whichever branch was taken, or none, so a second tap on this
            // question is ignored until answered is set back to 0.
            owner.answered = 1;

            // Lance QuestionAdvancer après 3 s
            new Handler().postDelayed(new QuestionAdvancer(this), 3000);
        }
    }

    /**
     * Only stores both references. Nothing is read until the first tap.
     */
    public AnswerClickListener(ChoixActivity activity, TextView view) {
        owner = activity;
        textView = view;
    }
}
