package talvebex.studyzapp.com.studyzapp.classes;

/**
 * One answer the student has given in a quiz, kept until the quiz is submitted. The getters give
 * the values of the UserAnswer keys of the same names.
 */
public class ChoseData {

    private String userAnswerID;
    private String questionID;
    private String answer1;
    private String answer2;
    private String insertDatetime;

    public ChoseData(String userAnswerID, String questionID, String answer1, String answer2, String insertDatetime) {
        this.userAnswerID = userAnswerID;
        this.questionID = questionID;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.insertDatetime = insertDatetime;
    }

    public String getUserAnswerID() {
        return userAnswerID;
    }

    public String getQuestionID() {
        return questionID;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getInsertDatetime() {
        return insertDatetime;
    }
}
