package app.data;

import android.database.Cursor;

/**
 * One row of table {@code lesquestions}. The screens read the same value under different names;
 * every name of a value is filled from that value's column:
 * <ul>
 * <li>{@code id}: id, number, code, value, getId()</li>
 * <li>{@code course}: course, title, header, getCourse(), getHeader(), getDisciplinee()</li>
 * <li>{@code type} (the screen that shows the question): type, questionType, mode, category,
 * getType(), getKind(), getLayoutType(), getCategory()</li>
 * <li>{@code question} (HTML text; for course FRUIT the two operands "a///b"): text, question,
 * questionText, statement, getQuestion(), getQuestionText(), getHtmlText(), getParts()</li>
 * <li>{@code answer} (the expected answer; for column operations the fifteen "///" cells):
 * answer, answerParts, cells, digits, parts, operands, getAnswer(), getAnswerText(),
 * getAnswerCells(), getAnswers()</li>
 * <li>{@code carries} ("-" list): carries, carry1, answers, getCarries()</li>
 * <li>{@code carries2} ("-" list): secondCarries, carry2, getSecondCarries()</li>
 * <li>{@code operation}: operation, getOperation()</li>
 * <li>{@code hint}: hint, getHint()</li>
 * <li>{@code image} (a drawable name): image, imageName, imageChoice and the image getters</li>
 * <li>{@code choiceN}: choiceN, optionN, answerKeyN, getChoiceN(), getOptionN(), getTextN()</li>
 * </ul>
 */
public class Question {

    /**
     * The fields are public and independent: assigning one name after construction leaves its
     * other names unchanged. The getters read only course, type, text, answer, image and choiceN,
     * so a write to header or questionText, for example, is not seen by any getter.
     */
    public int id, number, code, value;
    public String course, title, header;
    public String type, questionType, mode, category;
    public String text, question, questionText, statement;
    public String answer, answerParts, cells, digits, parts, operands;
    public String carries, carry1, answers;
    public String secondCarries, carry2;
    public String operation;
    public String hint;
    public String image, imageName, imageChoice;
    public String choice1, choice2, choice3, choice4, choice5, choice6, choice7, choice8, choice9,
            choice10, choice11, choice12, choice13;
    public String option1, option2, option3, option4;
    public String answerKey1, answerKey2, answerKey3, answerKey4, answerKey5, answerKey6, answerKey7,
            answerKey8, answerKey9, answerKey10;

    /** Reads the row under the cursor. */
    public Question(Cursor c) {
        // A chained assignment gives every name in the group the same value. The same holds for
        // each line below.
        id = number = code = value = c.getInt(c.getColumnIndexOrThrow("id"));
        course = title = header = column(c, "course");
        type = questionType = mode = category = column(c, "type");
        text = question = questionText = statement = column(c, "question");
        answer = answerParts = cells = digits = parts = operands = column(c, "answer");
        carries = carry1 = answers = column(c, "carries");
        secondCarries = carry2 = column(c, "carries2");
        operation = column(c, "operation");
        hint = column(c, "hint");
        image = imageName = imageChoice = column(c, "image");
        // Only choice1 to choice4 also fill optionN, and only choice1 to choice10 fill answerKeyN.
        // choice11 to choice13 have just the one name.
        choice1 = option1 = answerKey1 = column(c, "choice1");
        choice2 = option2 = answerKey2 = column(c, "choice2");
        choice3 = option3 = answerKey3 = column(c, "choice3");
        choice4 = option4 = answerKey4 = column(c, "choice4");
        choice5 = answerKey5 = column(c, "choice5");
        choice6 = answerKey6 = column(c, "choice6");
        choice7 = answerKey7 = column(c, "choice7");
        choice8 = answerKey8 = column(c, "choice8");
        choice9 = answerKey9 = column(c, "choice9");
        choice10 = answerKey10 = column(c, "choice10");
        choice11 = column(c, "choice11");
        choice12 = column(c, "choice12");
        choice13 = column(c, "choice13");
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column, so
     * every query building a Question must return all the columns read above. "select *" on
     * lesquestions does.
     */
    private static String column(Cursor c, String name) {
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    public int getId() { return id; }

    public String getCourse() { return course; }
    /**
     * This returns course, not the header field; getDisciplinee does the same.
     */
    public String getHeader() { return course; }
    public String getDisciplinee() { return course; }

    public String getType() { return type; }
    public String getKind() { return type; }
    public String getLayoutType() { return type; }
    public String getCategory() { return type; }

    public String getQuestion() { return text; }
    public String getQuestionText() { return text; }
    public String getHtmlText() { return text; }
    public String getParts() { return text; }

    public String getAnswer() { return answer; }
    public String getAnswerText() { return answer; }
    public String getAnswerCells() { return answer; }
    public String getAnswers() { return answer; }

    public String getCarries() { return carries; }
    public String getSecondCarries() { return secondCarries; }
    public String getOperation() { return operation; }

    public String getHint() { return hint; }

    /**
     * Every image getter below returns the one image value.
     */
    public String getImage() { return image; }
    public String getImageChoice() { return image; }
    public String getImageChoiceInit() { return image; }
    public String getImageChoices() { return image; }
    public String getImageInit() { return image; }
    public String getImgChoixInit() { return image; }
    public String getImgchoixInit() { return image; }
    public String getImgName() { return image; }

    public String getChoice1() { return choice1; }
    public String getChoice2() { return choice2; }
    public String getChoice3() { return choice3; }

    /**
     * getOption5 to getOption10 read choice5 to choice10, although the option fields stop at
     * option4.
     */
    public String getOption1() { return choice1; }
    public String getOption2() { return choice2; }
    public String getOption3() { return choice3; }
    public String getOption4() { return choice4; }
    public String getOption5() { return choice5; }
    public String getOption6() { return choice6; }
    public String getOption7() { return choice7; }
    public String getOption8() { return choice8; }
    public String getOption9() { return choice9; }
    public String getOption10() { return choice10; }

    public String getText1() { return choice1; }
    public String getText2() { return choice2; }
    public String getText3() { return choice3; }
    public String getText4() { return choice4; }
    public String getText5() { return choice5; }
    public String getText6() { return choice6; }
    public String getText7() { return choice7; }
    public String getText8() { return choice8; }
    public String getText9() { return choice9; }
    public String getText10() { return choice10; }
}
