/*
 * Collects small static helpers that the app's screens use for string building, list lookups,
 * intent extras, SQL and logging. Many take a StringBuilder owned by the caller, append one value,
 * and then print, log, show or return the builder's whole contents, so whatever the caller already
 * put in the builder appears as a prefix. The getItemAt overloads index a list by a counter field
 * of the given screen, and several methods only forward to another method here. None of the
 * methods checks for null.
 */
package app.util;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import c.b.b.a.f.a_2;
import c.b.b.a.h.a.ce;

import app.data.Question;
import app.data.QuestionDatabase;

import norrovik.maths.additionar.Comma5;
import norrovik.maths.additionar.ImageAdition;
import norrovik.maths.additionar.MainActivity;
import norrovik.maths.additionar.Operation1Activity;
import norrovik.maths.additionar.Operation2Activity;
import norrovik.maths.additionar.Operation3;
import norrovik.maths.additionar.Operation3Prime;
import norrovik.maths.additionar.Operation6;
import norrovik.maths.additionar.Operation6Prime;
import norrovik.maths.additionar.Opration5Prime;
import norrovik.maths.additionar.SelectionActivity;
import norrovik.maths.additionar.SelectionDefi;
import norrovik.maths.additionar.Soustraire1;
import norrovik.maths.additionar.Soustraire3;
import norrovik.maths.additionar.VoiceQuestionActivity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class TextHelper {
    /**
     * Returns the builder's full text, not just the appended part: if sb holds "Id: " and q.value
     * is 7, the result is "Id: 7".
     */
    public static String appendValue(Question q, StringBuilder sb) {
        sb.append(String.valueOf(q.value));
        return sb.toString();
    }

    /**
     * Gives the same output as appendValue; both this method and appendQuestionId only delegate to
     * it.
     */
    public static String appendId(Question q, StringBuilder sb) {
        return appendValue(q, sb);
    }

    public static String appendQuestionId(Question q, StringBuilder sb) {
        return appendValue(q, sb);
    }

    /**
     * List.get throws IndexOutOfBoundsException when passe is negative or not below the list size.
     */
    public static Object getItemAt(Operation1Activity activity, List l) {
        return l.get(activity.passe);
    }

    /**
     * The whole builder is printed, so a label the caller appended first comes out in front of
     * unanswered1.
     */
    public static void printUnanswered1(ImageAdition addition, StringBuilder sb,
                                      PrintStream ps) {
        sb.append(addition.unanswered1);
        ps.println(sb.toString());
    }

    public static void printUnanswered2(ImageAdition addition, StringBuilder sb,
                                      PrintStream ps) {
        sb.append(addition.unanswered2);
        ps.println(sb.toString());
    }

    public static void printUnanswered3(ImageAdition addition, StringBuilder sb,
                                      PrintStream ps) {
        sb.append(addition.unanswered3);
        ps.println(sb.toString());
    }

    public static void printRequestIds(ImageAdition addition, StringBuilder sb,
                                      PrintStream ps) {
        sb.append(addition.requestIds);
        ps.println(sb.toString());
    }

    /**
     * printRequest, printToutRepondu and the printNonRepondu methods below only pass through to
     * the printer for the matching ImageAdition field.
     */
    public static void printRequest(ImageAdition addition, StringBuilder sb,
                                    PrintStream ps) {
        printRequestIds(addition, sb, ps);
    }

    public static void printToutRepondu(ImageAdition addition, StringBuilder sb,
                                        PrintStream ps) {
        printAllAnswered(addition, sb, ps);
    }

    public static void printNonRepondu1Again(ImageAdition addition,
                                             StringBuilder sb, PrintStream ps) {
        printUnanswered1(addition, sb, ps);
    }

    public static void printNonRepondu2(ImageAdition addition, StringBuilder sb,
                                        PrintStream ps) {
        printUnanswered2(addition, sb, ps);
    }

    public static void printNonRepondu3(ImageAdition addition, StringBuilder sb,
                                        PrintStream ps) {
        printUnanswered3(addition, sb, ps);
    }

    public static Object getItemAt(Operation2Activity activity, List l) {
        return l.get(activity.passIndex);
    }

    /**
     * Calls toString on the field itself, so a null score throws here instead of storing a null
     * extra.
     */
    public static void putScoreExtra(SelectionActivity activity, Intent i,
                                        String key) {
        i.putExtra(key, activity.score.toString());
    }

    public static void printUnanswered1(SelectionActivity activity, StringBuilder sb,
                                       PrintStream ps) {
        sb.append(activity.unanswered1);
        ps.println(sb.toString());
    }

    public static void printUnanswered2(SelectionActivity activity, StringBuilder sb,
                                       PrintStream ps) {
        sb.append(activity.unanswered2);
        ps.println(sb.toString());
    }

    public static void printUnanswered3(SelectionActivity activity, StringBuilder sb,
                                       PrintStream ps) {
        sb.append(activity.unanswered3);
        ps.println(sb.toString());
    }

    public static Object getItemAt(Operation3 operation, List l) {
        return l.get(operation.passe);
    }

    public static void printRequest(SelectionActivity activity, StringBuilder sb,
                                       PrintStream ps) {
        sb.append(activity.request);
        ps.println(sb.toString());
    }

    /**
     * Each SelectionDefi extra helper stores one field's toString under the given key, so a null
     * field throws NullPointerException before the extra is put.
     */
    public static void putDefiExtra(SelectionDefi defi, Intent i, String key) {
        i.putExtra(key, defi.numberC.toString());
    }

    public static void putDefiExtraH(SelectionDefi defi, Intent i, String key) {
        i.putExtra(key, defi.numberD.toString());
    }

    /**
     * printDefiA to printDefiE each append one SelectionDefi field, in order unanswered3,
     * unanswered1, unanswered2, request and allAnswered, and then print the whole builder.
     */
    public static void printDefiA(SelectionDefi defi, StringBuilder sb,
                                  PrintStream ps) {
        sb.append(defi.unanswered3);
        ps.println(sb.toString());
    }

    public static Object getItemAt(Operation3Prime operation, List l) {
        return l.get(operation.passIndex);
    }

    public static void putDefiExtraN(SelectionDefi defi, Intent i, String key) {
        i.putExtra(key, defi.encouragement.toString());
    }

    public static void printDefiB(SelectionDefi defi, StringBuilder sb,
                                  PrintStream ps) {
        sb.append(defi.unanswered1);
        ps.println(sb.toString());
    }

    public static void printDefiC(SelectionDefi defi, StringBuilder sb,
                                  PrintStream ps) {
        sb.append(defi.unanswered2);
        ps.println(sb.toString());
    }

    public static Object getItemAt(Operation6 operation, List l) {
        return l.get(operation.passIndex);
    }

    public static void printDefiD(SelectionDefi defi, StringBuilder sb,
                                  PrintStream ps) {
        sb.append(defi.request);
        ps.println(sb.toString());
    }

    public static Object getItemAt(Operation6Prime operation, List l) {
        return l.get(operation.rank);
    }

    public static Object getItemAt(Opration5Prime operation, List l) {
        return l.get(operation.passIndex);
    }

    public static Object getItemAt(SelectionActivity activity, List l) {
        return l.get(activity.passIndex);
    }

    /**
     * SelectionDefi is indexed by numberA, the same field that putDefiExtraE stores as a string.
     */
    public static Object getItemAt(SelectionDefi defi, List l) {
        return l.get(defi.numberA);
    }

    public static Object getItemAt(Soustraire1 soustraire, List l) {
        return l.get(soustraire.passe);
    }

    public static Object getItemAt(Soustraire3 soustraire, List l) {
        return l.get(soustraire.passRank);
    }

    public static Object getItemAt(VoiceQuestionActivity activity, List l) {
        return l.get(activity.passe);
    }

    public static void printAllAnswered(ImageAdition addition, StringBuilder sb,
                                      PrintStream ps) {
        sb.append(addition.allAnswered);
        ps.println(sb.toString());
    }

    public static void putEncouragementExtra(SelectionActivity activity, Intent i,
                                         String key) {
        i.putExtra(key, activity.encouragement.toString());
    }

    public static void printAllAnswered(SelectionActivity activity, StringBuilder sb,
                                       PrintStream ps) {
        sb.append(activity.allAnswered);
        ps.println(sb.toString());
    }

    public static void putDefiExtraE(SelectionDefi defi, Intent i, String key) {
        i.putExtra(key, defi.numberA.toString());
    }

    public static void printDefiE(SelectionDefi defi, StringBuilder sb,
                                  PrintStream ps) {
        sb.append(defi.allAnswered);
        ps.println(sb.toString());
    }

    public static Object getItemAt(Comma5 comma, List l) {
        return l.get(comma.passIndex);
    }

    public static Object getItemAt(ImageAdition addition, List l) {
        return l.get(addition.passIndex);
    }

    /**
     * Performs the same lookup as getItemAt for an ImageAdition, by passIndex.
     */
    public static Object getCurrent(ImageAdition addition, List l) {
        return getItemAt(addition, l);
    }

    /**
     * Indexes by passIndex, so the list needs an entry for every count that can be reached.
     */
    public static Object getItemAt(MainActivity activity, List l) {
        return l.get(activity.passIndex);
    }

    /**
     * A linear map in which the distance from mid is scaled by radius and then shifted by zero:
     * value 3, mid 1, radius 2 and zero 10 give (3 - 1) * 2 + 10 = 14.
     */
    public static float scaleAndOffset(float value, float mid, float radius,
                                       float zero) {
        return (value - mid) * radius + zero;
    }

    /**
     * Every occurrence of old is replaced before tail is added, and the whole builder is then
     * parsed as HTML. For str "x-y", old "-", repl "<br>" and an empty tail, the builder gains
     * "x<br>y", which fromHtml renders as a line break.
     */
    public static Spanned replaceAndFromHtml(String str, String old,
                                             String repl, StringBuilder sb,
                                             String tail) {
        sb.append(str.replace(old, repl));
        sb.append(tail);
        return Html.fromHtml(sb.toString());
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use p afterwards.
     */
    public static a_2 readInterface(Parcel p) {
        a_2 r = a_2.a_3.a(p.readStrongBinder());
        p.recycle();
        return r;
    }

    /**
     * Reads from p1 but then hands p2 to ce.b; p1 is not recycled here.
     */
    public static a_2 readInterfaceAndRecycle(Parcel p1, Parcel p2) {
        a_2 r = a_2.a_3.a(p1.readStrongBinder());
        ce.b(p2);
        return r;
    }

    /**
     * Unboxing a null i throws NullPointerException. The sum wraps on overflow, so
     * Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE. plus only delegates here.
     */
    public static Integer addInteger(Integer i, int delta) {
        return i + delta;
    }

    public static Integer plus(Integer i, int delta) {
        return addInteger(i, delta);
    }

    /**
     * The product is computed in int and wraps before it is appended; 6 and 7 append "42" followed
     * by tail.
     */
    public static String appendProduct(int a, int b, StringBuilder sb,
                                       String tail) {
        sb.append(a * b);
        sb.append(tail);
        return sb.toString();
    }

    /**
     * appendCode only delegates here.
     */
    public static String appendInt(int n, StringBuilder sb) {
        sb.append(String.valueOf(n));
        return sb.toString();
    }

    public static String appendCode(int n, StringBuilder sb) {
        return appendInt(n, sb);
    }

    /**
     * The two replacements run in order, so text produced by the first can be changed by the
     * second: "ab" with a to b and then b to c gives "cc".
     */
    public static String replaceTwice(TextView tv, String from1, String to1,
                                      String from2, String to2) {
        return tv.getText().toString().replace(from1, to1).replace(from2, to2);
    }

    public static String appendText(TextView tv, StringBuilder sb) {
        sb.append(tv.getText().toString());
        return sb.toString();
    }

    /**
     * getChildCount counts the child views the RecyclerView currently has attached, which can be
     * fewer than its adapter's items.
     */
    public static String appendCount(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.getChildCount());
        return sb.toString();
    }

    public static String concatInt(String s, int n) {
        return s + n;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * The build methods return a new StringBuilder rather than a String, so callers can keep
     * appending to it.
     */
    public static StringBuilder buildMixed5a(String s, int n, String t, int m,
                                             String u) {
        return new StringBuilder().append(s).append(n).append(t).append(m)
                .append(u);
    }

    public static StringBuilder buildLong(String s, long n, String t) {
        return new StringBuilder().append(s).append(n).append(t);
    }

    public static StringBuilder buildMixed4(String s, String t, int n,
                                            String u) {
        return new StringBuilder().append(s).append(t).append(n).append(u);
    }

    public static StringBuilder buildMixed5b(String s, String t, int n,
                                             String u, int m) {
        return new StringBuilder().append(s).append(t).append(n).append(u)
                .append(m);
    }

    /**
     * The query text is whatever sb already holds followed by pre and id, and the list that
     * queryQuestions returns is passed straight back.
     */
    public static ArrayList queryWithText(StringBuilder sb, String pre,
                                          String id, QuestionDatabase db) {
        sb.append(pre);
        sb.append(id);
        return db.queryQuestions(sb.toString());
    }

    /**
     * The statements run in order; if one throws SQLException, the later ones are skipped and
     * nothing here undoes the earlier ones.
     */
    public static void execAll(SQLiteDatabase db, String s1, String s2,
                               String s3, String s4) {
        db.execSQL(s1);
        db.execSQL(s2);
        db.execSQL(s3);
        db.execSQL(s4);
    }

    /**
     * dst receives anything already in sb, then src's text, then s.
     */
    public static void appendTextToView(TextView src, StringBuilder sb,
                                        String s, TextView dst) {
        sb.append(src.getText().toString());
        sb.append(s);
        dst.setText(sb.toString());
    }

    /**
     * Appending f uses the fragment's own toString.
     */
    public static void logFragment(StringBuilder sb, Fragment f, String tag) {
        sb.append(f);
        Log.d(tag, sb.toString());
    }

    public static void printInteger(StringBuilder sb, Integer i,
                                    PrintStream ps) {
        sb.append(i);
        ps.println(sb.toString());
    }

    public static void appendIntegerToView(StringBuilder sb, Integer i,
                                           String s, TextView dst) {
        sb.append(i);
        sb.append(s);
        dst.setText(sb.toString());
    }

    /**
     * Only fills the builder and returns nothing, so the caller reads sb afterwards.
     */
    public static void appendLong(StringBuilder sb, String s1, long n,
                                  String s2) {
        sb.append(s1);
        sb.append(n);
        sb.append(s2);
    }

    public static void appendAndPrint(StringBuilder sb, String s,
                                      PrintStream ps) {
        sb.append(s);
        ps.println(sb.toString());
    }

    /**
     * Only delegates to appendAndPrint.
     */
    public static void printWithLabel(StringBuilder sb, String s,
                                      PrintStream ps) {
        appendAndPrint(sb, s, ps);
    }

    /**
     * s1 and s2 are parsed as HTML together, so a tag opened in s1 can be closed in s2.
     */
    public static void appendHtmlToView(StringBuilder sb, String s1,
                                        String s2, TextView dst) {
        sb.append(s1);
        sb.append(s2);
        dst.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * An ArrayList argument selects this overload; printSize passes a List and so reaches the next
     * one.
     */
    public static void printListSize(ArrayList l, StringBuilder sb,
                                     PrintStream ps) {
        sb.append(l.size());
        ps.println(sb.toString());
    }

    public static void printListSize(List l, StringBuilder sb,
                                     PrintStream ps) {
        sb.append(l.size());
        ps.println(sb.toString());
    }

    public static void printSize(List l, StringBuilder sb, PrintStream ps) {
        printListSize(l, sb, ps);
    }

    /**
     * Whitespace counts as text, so a view showing "  " is not empty.
     */
    public static boolean isTextEmpty(TextView tv) {
        return tv.getText().toString().isEmpty();
    }

    public static boolean textEquals(TextView tv, String s) {
        return tv.getText().toString().equals(s);
    }

    /**
     * getExtras and get return null when there are no extras or no such key, so either case throws
     * NullPointerException instead of returning false.
     */
    public static boolean extraEquals(SelectionActivity activity, String key,
                                      String s) {
        return activity.getIntent().getExtras().get(key).toString().equals(s);
    }

    /**
     * Behaves like replaceAndFromHtml; calling toString on the replaced String gives back the same
     * text.
     */
    public static Spanned replaceToHtml(String str, String old, String repl,
                                        StringBuilder sb, String tail) {
        sb.append(str.replace(old, repl).toString());
        sb.append(tail);
        return Html.fromHtml(sb.toString());
    }

    /**
     * Unlike appendText, this returns nothing.
     */
    public static void appendTextOnly(TextView tv, StringBuilder sb) {
        sb.append(tv.getText().toString());
    }

    public static void appendTextToHtmlView(TextView tv, StringBuilder sb,
                                            String s, TextView dst) {
        sb.append(tv.getText().toString());
        sb.append(s);
        dst.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * str is trimmed first, so outer spaces never reach the HTML: "  a-b " with old "-" and repl
     * "+" adds "a+b" before tail.
     */
    public static Spanned trimReplaceToHtml(String str, String old,
                                            String repl, StringBuilder sb,
                                            String tail) {
        sb.append(str.trim().replace(old, repl));
        sb.append(tail);
        return Html.fromHtml(sb.toString());
    }

}
