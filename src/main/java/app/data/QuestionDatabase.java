/*
 * Builds the question database on first open: it creates table lesquestions and copies every row
 * of the asset questions.tsv into it, then returns rows as Question lists. The list-returning
 * queries all go through cursorToQuestions, which reads every row and then closes the cursor and
 * the helper's connection, so the next query reopens the database. executeQuery instead hands back
 * a raw Cursor that the caller must close.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The questions, in table {@code lesquestions}. The rows come from the asset {@code questions.tsv}
 * (a header line naming the columns, then one tab-separated row a question), inserted when the
 * database is first created.
 */
public class QuestionDatabase extends SQLiteOpenHelper {

    private final Context context;

    /** Only keeps the context: screens build this in field initialisers. */
    public QuestionDatabase(Context context) {
        // Version 1 with an empty onUpgrade: once the database file exists, onCreate does not run
        // again, so changes to the asset reach only a newly created database.
        super(context, "questions.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table lesquestions (id integer primary key, course text, type text,"
                + " question text, operation text, answer text, carries text, carries2 text, hint text,"
                + " image text, choice1 text, choice2 text, choice3 text, choice4 text, choice5 text,"
                + " choice6 text, choice7 text, choice8 text, choice9 text, choice10 text,"
                + " choice11 text, choice12 text, choice13 text)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open("questions.tsv"), StandardCharsets.UTF_8))) {
            // The header names become column keys, so each must name a column of the table;
            // insertOrThrow throws on a row it cannot insert.
            String[] columns = in.readLine().split("\t");
            String line;
            while ((line = in.readLine()) != null) {
                // The -1 limit keeps trailing empty cells; a row shorter than the header is padded
                // with "" below, and cells past the header's length are dropped.
                String[] cells = line.split("\t", -1);
                ContentValues row = new ContentValues();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], i < cells.length ? cells[i] : "");
                }
                db.insertOrThrow("lesquestions", null, row);
            }
        } catch (IOException e) {
            throw new IllegalStateException("questions.tsv", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<Question> getQuestionsByCourse(String course) {
        return queryQuestions("select * from lesquestions where course = ? order by id", course);
    }

    public ArrayList<Question> queryQuestions(String sql, String... args) {
        // The varargs are bound to the ? placeholders in order; the one-argument callers bind
        // none.
        return cursorToQuestions(getReadableDatabase().rawQuery(sql, args));
    }

    public ArrayList<Question> queryWithText(String sql) {
        return queryQuestions(sql);
    }

    public ArrayList<Question> getQuestionsByQuery(String sql) {
        return queryQuestions(sql);
    }

    public Cursor executeQuery(String sql) {
        return getReadableDatabase().rawQuery(sql, null);
    }

    /** Reads every row of the cursor, then closes the cursor and the connection. */
    public ArrayList<Question> cursorToQuestions(Cursor cursor) {
        ArrayList<Question> questions = new ArrayList<>();
        while (cursor.moveToNext()) {
            questions.add(new Question(cursor));
        }
        cursor.close();
        // Every row has already been copied into a Question, so the returned list stays usable
        // after the connection closes.
        close();
        return questions;
    }
}
