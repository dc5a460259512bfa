/*
 * Robolectric tests drive the student side of the app through its own screens against a stubbed
 * server whose store (server.store()) holds exams, quiz submissions, exam results, groups, threads
 * and uploads. A test logs in through fromDrawer, which sets home on first use, then opens a
 * drawer item and waits in shown until StudentBaseActivity.fragment is a resumed instance of the
 * expected class inside home. Tests either edit the store before opening a screen, to shape what
 * the app loads, or read the store afterwards to check what the app sent. The app keeps screen and
 * quiz-answer state in static fields, so freshProcess clears them before each test and one test's
 * leftovers cannot reach the next.
 */
package talvebex.studyzapp.com.studyzapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import talvebex.studyzapp.com.studyzapp.activities.student.GroupMemberList;
import talvebex.studyzapp.com.studyzapp.activities.student.StudentBaseActivity;
import talvebex.studyzapp.com.studyzapp.adapters.student.quiz.AnswerListAdapter;
import talvebex.studyzapp.com.studyzapp.fragment.student.dashboard.StudentDashboardFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.exam.StudentExamPageFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.friends.FriendsFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.homework.HomeWorkFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.messaging.ChatFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.messaging.MsgDetailsFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.payment.Payment;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.QuizLandingFragment;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.Score;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.StartQuiz;
import talvebex.studyzapp.com.studyzapp.fragment.student.school_store.SchoolStore;
import talvebex.studyzapp.com.studyzapp.fragment.student.teachers.TeachersFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's exam page (quiz, score, homework), messaging, teachers, classmates, payment and store. */
public class StudentExamMessagingTest extends AppRun {
    /**
     * Expected dates are built with this pattern so they match the app's text, e.g. the fourth of
     * a month gives "04 ..." with a leading zero and an English month abbreviation.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    /**
     * The logged-in student's activity; null until the first fromDrawer call, and replaced
     * directly by the test that logs in as a different student.
     */
    private Activity home;

    /** A fresh process: the app's static screen state starts empty. */
    @Before
    public void freshProcess() {
        // These statics outlive a single screen: the current fragment, the quiz's collected
        // answers and the answer adapter's chosen value and list.
        StudentBaseActivity.fragment = null;
        StartQuiz.usersAnswers.clear();
        AnswerListAdapter.answerValue = "";
        AnswerListAdapter.answerList.clear();
    }

    // ---------- jobs ----------

    @Test
    public void examPageTilesOpenQuizAndHomework() {
        // Each tile is reached from the exam page; the toolbar's back button returns there between
        // tiles.
        Fragment exam = fromDrawer("Exam", StudentExamPageFragment.class);
        exam.getView().findViewById(R.id.ll_quiz).performClick();
        Fragment quiz = shown(QuizLandingFragment.class);
        assertEquals("QUIZ", text(quiz.getView(), R.id.toolbar_title));
        loaded(quiz.getView(), R.id.my_recycler_view);

        // The back button belongs to the activity's layout, not to the fragment's view, so it is
        // looked up on home.
        home.findViewById(R.id.iv_back_btn).performClick();
        shown(StudentExamPageFragment.class).getView().findViewById(R.id.ll_home_work).performClick();
        loaded(shown(HomeWorkFragment.class).getView(), R.id.rvHomeWork);

        home.findViewById(R.id.iv_back_btn).performClick();
        shown(StudentExamPageFragment.class).getView().findViewById(R.id.ll_class_test).performClick();
        // The class test tile opens only a dialog, with no new screen, so the test gives the
        // dialog time to appear before reading it.
        idle(100);
        assertEquals(Arrays.asList("Class Test", "Coming Soon", "OK"), dialogTexts());
    }

    @Test
    public void quizListShowsSubjectTeacherDateAndState() {
        RecyclerView list = quizList();
        assertEquals(2, list.getAdapter().getItemCount());
        // Row texts come in this order: subject, teacher, due date, due time, action; an exam due
        // in 7 days offers START.
        assertEquals(Arrays.asList("Mechanics", "ASSIGNED BY ANITA RAO", day(7), "11:59 PM", "START"), row(list, 0));
        // Due three days ago, so the action text is replaced by the passed-date notice.
        assertEquals(Arrays.asList("Mathematical Methods", "ASSIGNED BY ANITA RAO", day(-3), "05:00 PM", "SUBMISSION DATE ALREADY PASSED"), row(list, 1));
    }

    @Test
    public void takingAQuizSendsTheChosenAnswersAndThenOffersTheScore() {
        Fragment quiz = startMechanicsQuiz();
        View page = quiz.getView();
        // The counter reads current question over the total, here 1 of 3.
        assertEquals("1 / 3", text(page, R.id.tvNoOfQuestion));
        assertEquals("What is the SI unit of force?", text(page, R.id.tvQuestion));
        assertEquals(Arrays.asList("Joule", "Newton", "Watt", "Pascal"), texts(page.findViewById(R.id.rvAnswers)));

        // Next with nothing chosen must not advance: it shows an error dialog and the counter
        // stays at 1 / 3.
        page.findViewById(R.id.btnNext).performClick();
        idle(100);
        assertEquals(Arrays.asList("ERROR!", "Please choose an option", "OK"), dialogTexts());
        confirmDialog();
        assertEquals("1 / 3", text(page, R.id.tvNoOfQuestion));

        answer(page, "Newton");
        assertEquals("2 / 3", text(page, R.id.tvNoOfQuestion));
        answer(page, "Third law");
        assertEquals("3 / 3", text(page, R.id.tvNoOfQuestion));
        // On the last question the Next button is relabelled Finish, and the next answer call
        // submits the quiz.
        assertEquals("Finish", text(page, R.id.btnNext));
        answer(page, "time");

        // Submission goes to the server asynchronously, so the test waits for the finished dialog
        // before reading the store.
        await("quiz finished", () -> dialogTexts().contains("Quiz Finished"));
        JsonObject stored = server.store().quizSubmissions.get(0);
        assertEquals(101, stored.get("UMIID").getAsInt());
        // Answers are stored as a JSON object keyed by question number from "1", in the order the
        // questions were shown.
        assertEquals("{\"1\":\"Newton\",\"2\":\"Third law\",\"3\":\"time\"}", stored.get("Answers").toString());

        confirmDialog();
        RecyclerView list = loaded(shown(QuizLandingFragment.class).getView(), R.id.my_recycler_view);
        // Once a submission exists for this student, the Mechanics row's action changes from START
        // to VIEW SCORE.
        assertEquals("VIEW SCORE", row(list, 0).get(4));
    }

    @Test
    public void scoreShowsMarksOutOfTotalAndMarksChosenAndRightAnswers() {
        // Plants a finished submission so the score screen opens directly: Newton and velocity are
        // right and First law is wrong, giving 2 of 3.
        submit(1, 101, "Newton", "First law", "velocity");
        RecyclerView list = quizList();
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_action).performClick();
        View page = shown(Score.class).getView();
        RecyclerView questions = loaded(page, R.id.rvQuestionAns);

        assertEquals("Mechanics", text(page, R.id.tvSubName));
        assertEquals("ASSIGNED BY ANITA RAO", text(page, R.id.tvTeacherName));
        // The score header joins date and time with three spaces.
        assertEquals(day(7) + "   11:59 PM", text(page, R.id.tvAssignedTime));
        assertEquals("2 of 3", text(page, R.id.tvScore));
        assertEquals(3, questions.getAdapter().getItemCount());
        // A right choice is marked only on the chosen option, and the unchosen options stay blank.
        assertEquals("{Joule=, Newton=correct, Watt=, Pascal=}", marks(questions, 0, "What is the SI unit of force?"));
        // A wrong choice marks the chosen option wrong and the right option correct, so both show
        // a mark.
        assertEquals("{First law=wrong, Second law=, Third law=correct}",
                marks(questions, 1, "Which law states that every action has an equal and opposite reaction?"));
        assertEquals("{acceleration=, velocity=correct, time=}", marks(questions, 2, "Momentum is the product of mass and ..."));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeworkIsListedByDateWithSubjectTimeAndReadMore() {
        String full = "Read the notes on vector calculus, then answer the review questions at the end of chapter 2 and bring them to the tutorial.";
        // Swaps in a description long enough to overflow the row, on the exam result shown in the
        // first row.
        server.store().examResults.get(1).addProperty("Description", full);
        View page = homework();
        RecyclerView days = page.findViewById(R.id.rvHomeWork);
        assertEquals(2, days.getAdapter().getItemCount());
        // Homework is ordered newest due date first: the one due in 4 days comes before the one
        // due in 2.
        assertEquals(Arrays.asList(day(4), "Mathematical Methods", "10:00 AM"), row(days, 0).subList(0, 3));
        assertEquals(Arrays.asList(day(2), "Mechanics", "10:00 AM"), row(days, 1).subList(0, 3));
        TextView fits = days.getLayoutManager().findViewByPosition(1).findViewById(R.id.tvHomeworkDetail);
        // A description that fits is shown whole, followed by four spaces and no link.
        assertEquals("Solve problems 1 to 10 of chapter 3 (Newton's laws).    ", fits.getText().toString());

        TextView detail = days.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvHomeworkDetail);
        // The cut text ends in Read more; a tap expands it to the full text plus Read less, and a
        // second tap collapses it again.
        assertTrue(detail.getText().toString(), detail.getText().toString().endsWith("Read more") && !detail.getText().toString().contains(full));
        detail.performClick();
        assertTrue(detail.getText().toString(), detail.getText().toString().startsWith(full) && detail.getText().toString().endsWith("Read less"));
        detail.performClick();
        assertTrue(detail.getText().toString(), detail.getText().toString().endsWith("Read more"));
    }

    @Test
    public void messagingHomeShowsMyGroupsAndThreads() {
        View page = fromDrawer("Messages", ChatFragment.class).getView();
        RecyclerView groups = loaded(page, R.id.rvGroup), threads = loaded(page, R.id.rvChat);
        // A group row shows its name, the moderator label and name, the latest thread subject and
        // a count.
        assertEquals(Arrays.asList("Physics Semester-1", "Moderator: ", "Anita Rao", "Mechanics assignment", "3"), row(groups, 0));
        assertEquals(2, threads.getAdapter().getItemCount());
        // Threads are listed newest first and show only the sender's first name.
        assertEquals(Arrays.asList("Vikram", "28 Nov 2025", "09:00 AM", "Lab record", "Please bring your lab record on Thursday."), row(threads, 0));
        assertEquals(Arrays.asList("Anita", "27 Nov 2025", "12:30 PM", "Mechanics assignment", "Yes, on paper, in the staff room."), row(threads, 1));
    }

    @Test
    public void conversationShowsOwnAndOthersMessagesAndLoadsOlderPages() {
        JsonArray older = new JsonArray();
        // Builds 22 older messages (ids 300 to 321, sender 102, dated 1 to 22 Nov) and puts them
        // before thread 1's three existing messages, giving 25.
        for (int k = 0; k < 22; k++) older.add(message(300 + k, 102, "Old note " + k, String.format("2025-11-%02d 08:00:00", k + 1)));
        JsonArray messages = thread(1).getAsJsonArray("Messages");
        older.addAll(messages);
        thread(1).add("Messages", older);

        View page = groupConversation().getView();
        RecyclerView list = page.findViewById(R.id.rv_my_msg);
        assertEquals("Mechanics assignment", text(page, R.id.tv_subject));
        assertEquals("Physics Semester-1", text(page, R.id.tv_group_name));
        assertEquals("+5", text(page, R.id.tv_round_count));
        // Only the newest 20 of 25 are loaded first: the 3 existing messages and old notes 21 down
        // to 5.
        assertEquals(20, list.getAdapter().getItemCount());
        // In this list another person's message uses the sender text view, while the student's own
        // message uses the receiver view.
        assertEquals(R.id.tv_sender_message, withText(list, "Yes, on paper, in the staff room.").getId());
        assertEquals(R.id.tv_receiver_message, withText(list, "Should we hand it in on paper?").getId());
        // Position 0 is the newest message; rows show full name, text, date and time.
        assertEquals(Arrays.asList("Anita Rao", "Yes, on paper, in the staff room.", "27 Nov 2025", "12:30 PM"), row(list, 0));
        assertTrue(page.findViewById(R.id.tv_load_more).isShown());
        // Old note 4 is the newest message not on the first page, so it must be absent.
        assertNull(withText(list, "Old note 4"));

        page.findViewById(R.id.tv_load_more).performClick();
        // Load more fetches the remaining 5, so the oldest message, Old note 0 of 1 Nov, lands at
        // position 24.
        await("older page", () -> list.getAdapter().getItemCount() == 25);
        assertEquals(Arrays.asList("Bina Ghosh", "Old note 0", "01 Nov 2025", "08:00 AM"), row(list, 24));
        // With every message loaded, the load-more link is hidden.
        assertFalse(page.findViewById(R.id.tv_load_more).isShown());
    }

    @Test
    public void sentTextMessageIsStoredAndAppearsInTheConversation() {
        View page = groupConversation().getView();
        RecyclerView list = page.findViewById(R.id.rv_my_msg);
        EditText input = page.findViewById(R.id.et_msg);
        type(input, "Hello all");
        page.findViewById(R.id.tv_reply).performClick();

        await("message shown", () -> withText(list, "Hello all") != null);
        // The sent message is the last entry of thread 1 in the store.
        JsonObject sent = last(thread(1));
        assertEquals(101, sent.get("FromUMIID").getAsInt());
        assertEquals("Hello all", sent.get("Message").getAsString());
        // Text messages carry media type 110, the same value the message helper uses for planted
        // text messages.
        assertEquals(110, sent.get("MediaTypeID").getAsInt());
        assertEquals("Aarav Das", row(list, 0).get(0));
        // The student's own message is shown in the receiver view, at position 0 as the newest.
        assertEquals(R.id.tv_receiver_message, withText(list, "Hello all").getId());
        // The input is cleared after a successful send.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void messageSentInAThreadWithNoMessagesYetIsStored() {
        // Empty message list, so the send path runs with no earlier message in the thread.
        thread(1).add("Messages", new JsonArray());
        View page = groupConversation().getView();
        type(page.findViewById(R.id.et_msg), "First note");
        page.findViewById(R.id.tv_reply).performClick();

        await("message stored", () -> thread(1).getAsJsonArray("Messages").size() == 1);
        assertEquals("First note", last(thread(1)).get("Message").getAsString());
        await("message shown", () -> withText(page.findViewById(R.id.rv_my_msg), "First note") != null);
        // Any progress dialog opened for sending must have closed by now.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void sentPictureIsUploadedThenSentAsAnImageThatShows() {
        View page = groupConversation().getView();
        RecyclerView list = page.findViewById(R.id.rv_my_msg);
        Intent camera = openCamera(page);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366cc);
        // The camera's answer is a result intent whose "data" extra holds the captured bitmap.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        // A picture is sent as media type 111, after the upload, and its message text is the
        // uploaded file's name.
        await("image message", () -> last(thread(1)).get("MediaTypeID").getAsInt() == 111);
        String name = last(thread(1)).get("Message").getAsString();
        // The upload is stored under the image path with the file name lowercased.
        assertTrue(name, server.store().uploads.containsKey("uploads/mediafiles/image/" + name.toLowerCase()));
        assertEquals(101, last(thread(1)).get("FromUMIID").getAsInt());
        // Three earlier messages plus the picture make 4; the newest row must show an image
        // drawable and no text.
        await("image shown", () -> list.getAdapter().getItemCount() == 4 && image(list.getLayoutManager().findViewByPosition(0)) != null);
        assertEquals("", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_receiver_message));
    }

    @Test
    public void groupMembersShowNamesPicturesAndCount() {
        View page = groupConversation().getView();
        // This header area opens the member list as a separate activity, which next returns.
        page.findViewById(R.id.ll_3).performClick();
        Activity members = next();
        assertEquals(GroupMemberList.class, members.getClass());
        assertEquals("7 Members", text(members.getWindow().getDecorView(), R.id.tv_number_of_members));
        RecyclerView list = members.findViewById(R.id.rv_members);
        idle(100);
        // Seven members, with the moderator listed first.
        assertEquals(Arrays.asList("Anita Rao", "Aarav Das", "Bina Ghosh", "Chirag Mehta", "Diya Kapoor", "Esha Nair", "Farhan Ali"), texts(list));
        // Pictures load asynchronously, so the test waits until every visible row has a drawable.
        await("pictures", () -> {
            for (int k = 0; k < list.getChildCount(); k++) if (image(list.getChildAt(k)) == null) return false;
            return true;
        });
    }

    @Test
    public void myTeachersAndMyClassmatesComeFromTheClassGroup() {
        View teachers = fromDrawer("My Teachers", TeachersFragment.class).getView();
        RecyclerView list = loaded(teachers, R.id.rvTeacher);
        // The teacher list shows first names only, and the single teacher here is the group's
        // moderator.
        assertEquals(Arrays.asList("Anita"), texts(list));
        await("teacher's picture", () -> image(list.getChildAt(0)) != null);

        View classmates = fromDrawer("My Classmates", FriendsFragment.class).getView();
        // The six student members of the group make up the classmates list.
        assertEquals(Arrays.asList("Aarav", "Bina", "Chirag", "Diya", "Esha", "Farhan"), texts(loaded(classmates, R.id.rvFriends)));
    }

    @Test
    public void paymentAndSchoolStoreTilesSayComingSoon() {
        View payment = fromDrawer("Payment", Payment.class).getView();
        tiles(payment, new int[]{R.id.ll_school_fee, R.id.ll_transport_fee, R.id.ll_subscription, R.id.ll_misc_fee},
                "School Fee", "Transport Fee", "Subscription", "Miscellaneous Fee");
        View store = fromDrawer("School Store", SchoolStore.class).getView();
        tiles(store, new int[]{R.id.ll_books_stationary, R.id.ll_uniform, R.id.ll_canteen, R.id.ll_memento, R.id.ll_others},
                "Books & Stationary", "Uniform", "Canteen", "Memento", "Others");
    }

    // ---------- rules and error paths ----------

    @Test
    public void previousGoesBackToTheAnswerAlreadyChosen() {
        View page = startMechanicsQuiz().getView();
        // Previous is hidden on the first question.
        assertFalse(page.findViewById(R.id.btnPrevious).isShown());
        answer(page, "Newton");
        page.findViewById(R.id.btnPrevious).performClick();
        idle(100);
        assertEquals("1 / 3", text(page, R.id.tvNoOfQuestion));
        // Going back restores the earlier choice as checked and leaves the other options
        // unchecked.
        assertTrue(((RadioButton) withText(page.findViewById(R.id.rvAnswers), "Newton")).isChecked());
        assertFalse(((RadioButton) withText(page.findViewById(R.id.rvAnswers), "Joule")).isChecked());
        // Next then advances without the student choosing again, because the answer is still
        // remembered.
        page.findViewById(R.id.btnNext).performClick();
        idle(100);
        assertEquals("2 / 3", text(page, R.id.tvNoOfQuestion));
    }

    @Test
    public void answersSentAfterTheSubmissionDateAreRefused() {
        View page = startMechanicsQuiz().getView();
        // The due date is moved into the past after the quiz has opened, so the refusal comes from
        // the server at submission time.
        exam(1).addProperty("SubmissionDayOffset", -1);
        answer(page, "Newton");
        answer(page, "Third law");
        answer(page, "velocity");
        await("refusal", () -> dialogTexts().contains("The submission date of this quiz has passed."));
        // A refused submission leaves nothing stored.
        assertTrue(server.store().quizSubmissions.isEmpty());
    }

    @Test
    public void noHomeworkShowsTheServersMessage() {
        // Removes every exam result whose QuestionTypeID is 65; the homework screen then shows the
        // server's message instead of a list.
        server.store().examResults.removeIf(e -> e.get("QuestionTypeID").getAsInt() == 65);
        fromDrawer("Exam", StudentExamPageFragment.class).getView().findViewById(R.id.ll_home_work).performClick();
        shown(HomeWorkFragment.class);
        await("message", () -> dialogTexts().contains("No homework has been given yet."));
    }

    @Test
    public void studentInNoGroupIsToldSo() {
        JsonArray members = new JsonArray();
        // Rebuilds group 0's member list without student 101, leaving the student in no group.
        for (JsonElement m : server.store().groups.get(0).getAsJsonArray("Members")) if (m.getAsInt() != 101) members.add(m);
        server.store().groups.get(0).add("Members", members);
        fromDrawer("Messages", ChatFragment.class);
        await("message", () -> dialogTexts().contains("You are not a member of any group."));
        // The first message dialog is dismissed so the second wait sees the dialog from the
        // classmates screen.
        ShadowDialog.getLatestDialog().dismiss();
        fromDrawer("My Classmates", FriendsFragment.class);
        await("message", () -> dialogTexts().contains("You are not a member of any group."));
    }

    @Test
    public void aStudentIsOfferedOnlyTheQuizzesAndHomeworkOfHerSubjects() {
        // Logs in through the student tile as a different student, then checks that quiz and
        // homework both come back empty for that student.
        home = loginAs(R.id.tv_student, "RI25CHE001", "Stud@101");
        shown(StudentDashboardFragment.class);
        fromDrawer("Exam", StudentExamPageFragment.class).getView().findViewById(R.id.ll_quiz).performClick();
        shown(QuizLandingFragment.class);
        await("message", () -> dialogTexts().contains("No quiz has been assigned yet."));
        ShadowDialog.getLatestDialog().dismiss();
        home.findViewById(R.id.iv_back_btn).performClick();
        shown(StudentExamPageFragment.class).getView().findViewById(R.id.ll_home_work).performClick();
        shown(HomeWorkFragment.class);
        await("message", () -> dialogTexts().contains("No homework has been given yet."));
    }

    @Test
    public void replyIsOfferedOnlyForNonBlankText() {
        View page = groupConversation().getView();
        View reply = page.findViewById(R.id.tv_reply);
        EditText input = page.findViewById(R.id.et_msg);
        // Reply stays disabled for empty and whitespace-only input and is enabled only once there
        // is visible text.
        assertFalse(reply.isEnabled());
        type(input, "   ");
        assertFalse(reply.isEnabled());
        type(input, "Hi");
        assertTrue(reply.isEnabled());
    }

    @Test
    public void cancelledCameraSendsNothingAndClosesTheUploadDialog() {
        View page = groupConversation().getView();
        Intent camera = openCamera(page);
        // The upload dialog is already showing before the camera returns.
        assertTrue(dialogTexts().contains("Uploading.. Please wait"));
        // A cancelled result with no data must close that dialog and send nothing.
        shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null);
        idle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.store().uploads.isEmpty());
        // Thread 1 keeps its three original messages.
        assertEquals(3, thread(1).getAsJsonArray("Messages").size());
    }

    @Test
    public void threadFromTheHistoryShowsItsParticipantsAsMembers() {
        View chat = fromDrawer("Messages", ChatFragment.class).getView();
        // Row 0 of the thread history is the newest thread, Lab record.
        tap(loaded(chat, R.id.rvChat), 0);
        View page = shown(MsgDetailsFragment.class).getView();
        loaded(page, R.id.rv_my_msg);
        assertEquals("Lab record", text(page, R.id.tv_subject));
        // A history thread lists its participants' full names, separated by commas, instead of a
        // group name.
        assertEquals("Vikram Sen, Aarav Das", text(page, R.id.tv_rest_names));
        // The round count shown for a group is hidden for a history thread.
        assertFalse(page.findViewById(R.id.tv_round_count).isShown());
        assertEquals(Arrays.asList("Vikram Sen", "Please bring your lab record on Thursday.", "28 Nov 2025", "09:00 AM"), row(page.findViewById(R.id.rv_my_msg), 0));

        page.findViewById(R.id.ll_3).performClick();
        Activity members = next();
        idle(100);
        // The member list then holds only the thread's two participants.
        assertEquals("2 Members", text(members.getWindow().getDecorView(), R.id.tv_number_of_members));
        assertEquals(Arrays.asList("Vikram Sen", "Aarav Das"), texts(members.findViewById(R.id.rv_members)));
    }

    // ---------- helpers ----------

    private Fragment fromDrawer(String item, Class<? extends Fragment> screen) {
        // Logs in once per test, on first use; later calls reuse home.
        if (home == null) {
            home = loginAsStudent();
            shown(StudentDashboardFragment.class);
        }
        drawerItem(home, item);
        return shown(screen);
    }

    /** The screen the app swapped in (openFragment does it 300 ms later). */
    private Fragment shown(Class<? extends Fragment> type) {
        // Requiring the fragment to belong to home keeps a fragment left over from another
        // activity from counting as shown.
        await(type.getSimpleName(), () -> type.isInstance(StudentBaseActivity.fragment) && StudentBaseActivity.fragment.isResumed()
                && StudentBaseActivity.fragment.getActivity() == home);
        return StudentBaseActivity.fragment;
    }

    private RecyclerView quizList() {
        fromDrawer("Exam", StudentExamPageFragment.class).getView().findViewById(R.id.ll_quiz).performClick();
        return loaded(shown(QuizLandingFragment.class).getView(), R.id.my_recycler_view);
    }

    private Fragment startMechanicsQuiz() {
        // Row 0 is Mechanics, due in 7 days, so its action button starts the quiz.
        quizList().getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_action).performClick();
        Fragment quiz = shown(StartQuiz.class);
        // Waiting for the answers list ensures the first question's options exist before anyone
        // taps them.
        loaded(quiz.getView(), R.id.rvAnswers);
        return quiz;
    }

    /** Picks the option and taps Next (Finish on the last question). */
    private void answer(View page, String option) {
        idle(50);
        withText(page.findViewById(R.id.rvAnswers), option).performClick();
        page.findViewById(R.id.btnNext).performClick();
        idle(100);
    }

    private View homework() {
        fromDrawer("Exam", StudentExamPageFragment.class).getView().findViewById(R.id.ll_home_work).performClick();
        View page = shown(HomeWorkFragment.class).getView();
        loaded(page, R.id.rvHomeWork);
        return page;
    }

    private Fragment groupConversation() {
        View chat = fromDrawer("Messages", ChatFragment.class).getView();
        // Row 0 of the groups list opens that group's conversation.
        tap(loaded(chat, R.id.rvGroup), 0);
        Fragment conversation = shown(MsgDetailsFragment.class);
        loaded(conversation.getView(), R.id.rv_my_msg);
        return conversation;
    }

    /** Camera icon, "Photos", then "Camera": returns the capture request the app started. */
    private Intent openCamera(View page) {
        page.findViewById(R.id.iv_camera).performClick();
        idle(100);
        // The camera icon first opens a list dialog whose first item is Photos.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Photos", ((TextView) choices.getChildAt(0)).getText().toString());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        idle(100);
        // Photos opens a second dialog, whose Camera button starts the capture.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Camera").performClick();
        idle(100);
        // The started intent is kept so the test can answer it later with receiveResult.
        Intent camera = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        return camera;
    }

    /** Taps each tile and checks its coming-soon dialog. */
    private void tiles(View page, int[] ids, String... titles) {
        // ids and titles are paired by index, so titles needs at least as many entries as ids, or
        // the loop throws ArrayIndexOutOfBoundsException.
        for (int k = 0; k < ids.length; k++) {
            page.findViewById(ids[k]).performClick();
            idle(100);
            assertEquals(Arrays.asList(titles[k], "This feature is coming soon.", "OK"), dialogTexts());
            confirmDialog();
        }
    }

    /** The user taps the field (it takes the focus) and types. */
    private void type(EditText field, String text) {
        field.requestFocus();
        // Marks the field as the activity's current focus as well as the view's own focus.
        shadowOf(home).setCurrentFocus(field);
        field.setText(text);
    }

    private void confirmDialog() {
        // Closes the latest dialog through its OK button, then gives the screen time to settle.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        idle(500);
    }

    /** Waits for the list's reply to be shown. */
    private RecyclerView loaded(View page, int id) {
        RecyclerView list = page.findViewById(id);
        // The adapter stays null until the list's data has arrived, so a non-null adapter means
        // loaded; the wait is named by the view's resource name.
        await("list " + page.getResources().getResourceEntryName(id), () -> list.getAdapter() != null);
        return list;
    }

    /** Texts of one row, scrolled into view. */
    private List<String> row(RecyclerView list, int position) {
        // findViewByPosition returns null for rows off screen, so the row is scrolled into view
        // first.
        list.scrollToPosition(position);
        idle(50);
        return texts(list.getLayoutManager().findViewByPosition(position));
    }

    /** One score question: each option with its mark ("correct", "wrong" or none). */
    private String marks(RecyclerView questions, int position, String question) {
        questions.scrollToPosition(position);
        idle(50);
        View card = questions.getLayoutManager().findViewByPosition(position);
        assertEquals(question, text(card, R.id.tvQue));
        RecyclerView options = card.findViewById(R.id.rv_answers);
        Map<String, String> out = new LinkedHashMap<>();
        for (int k = 0; k < options.getChildCount(); k++) {
            View option = options.getChildAt(k);
            Drawable mark = ((ImageView) option.findViewById(R.id.iv_answer)).getDrawable();
            // A missing drawable counts as resource 0, which matches neither mark and maps to "".
            int res = mark == null ? 0 : shadowOf(mark).getCreatedFromResId();
            // The LinkedHashMap keeps the options in display order, so toString gives e.g.
            // {Joule=, Newton=correct, Watt=, Pascal=}.
            out.put(text(option, R.id.tv_answer), res == R.drawable.correct ? "correct" : res == R.drawable.wrong ? "wrong" : "");
        }
        return out.toString();
    }

    private static Drawable image(View row) {
        return ((ImageView) row.findViewById(R.id.iv_image)).getDrawable();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String day(int offset) {
        // The offset is added to today's local date, so day(-3) is three days ago.
        return LocalDate.now().plusDays(offset).format(DAY);
    }

    private void submit(int examId, int umiid, String... answers) {
        JsonObject given = new JsonObject();
        // Keys start at "1", matching the format the app sends when a quiz is submitted.
        for (int k = 0; k < answers.length; k++) given.addProperty(String.valueOf(k + 1), answers[k]);
        JsonObject sub = new JsonObject();
        sub.addProperty("ExamID", examId);
        sub.addProperty("UMIID", umiid);
        sub.add("Answers", given);
        server.store().quizSubmissions.add(sub);
    }

    private JsonObject exam(int id) {
        for (JsonObject e : server.store().exams) if (e.get("ExamID").getAsInt() == id) return e;
        // A missing id fails the test at once.
        throw new AssertionError("no exam " + id);
    }

    private JsonObject thread(int id) {
        for (JsonObject t : server.store().threads) if (t.get("MessageThreadID").getAsInt() == id) return t;
        throw new AssertionError("no thread " + id);
    }

    private static JsonObject last(JsonObject thread) {
        JsonArray messages = thread.getAsJsonArray("Messages");
        // Throws on a thread with no messages, since size() - 1 is then -1.
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    private static JsonObject message(int id, int from, String text, String sent) {
        JsonObject m = new JsonObject();
        m.addProperty("MessageID", id);
        m.addProperty("FromUMIID", from);
        m.addProperty("Message", text);
        // Planted messages are always text, media type 110.
        m.addProperty("MediaTypeID", 110);
        m.addProperty("Sent", sent);
        return m;
    }

    /** Taps the row at this place of a list that listens to touches. */
    private static void tap(RecyclerView list, int position) {
        // The row must already be laid out, because findViewByPosition gives null for a position
        // that is not on screen.
        tapRow(list, list.getLayoutManager().findViewByPosition(position));
    }
}
