/*
 * Lists the answer options of one quiz question and records the student's choice in static fields.
 * Options show as radio buttons when the question's control type is "radio" and as checkboxes
 * otherwise. A radio click unchecks the previously selected button, then stores the option text
 * and question ID. Checkbox toggles add or remove option text in answerList. When a radio row is
 * bound, it is compared with the answer saved in StartQuiz.usersAnswers at GlobalPosition, and
 * clicked again so the earlier selection reappears.
 */
package talvebex.studyzapp.com.studyzapp.adapters.student.quiz;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import talvebex.studyzapp.com.studyzapp.R;
import talvebex.studyzapp.com.studyzapp.fragment.student.quiz.StartQuiz;
import talvebex.studyzapp.com.studyzapp.pojo.student.quiz.QuestionOptionInfo;
import talvebex.studyzapp.com.studyzapp.pojo.student.quiz.Row;

import java.util.ArrayList;

public class AnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These four fields are static, so every adapter instance shares them and their values outlive
     * any one adapter; the constructor resets only ids.
     */
    public static String QuestionId = "";
    public static String answerValue = "";
    public  static ArrayList<String> answerList = new ArrayList<>();
    public  static ArrayList<RadioButton> ids  = new ArrayList<RadioButton>();
    /**
     * Radio button checked most recently in this adapter; onClick uses it to uncheck the previous
     * choice, since each option sits in its own inflated row.
     */
    private RadioButton selected = null;
    public Row quizQuestionResponse;
    /**
     * Index of this question in StartQuiz.usersAnswers, used to look up the saved answer when rows
     * are bound.
     */
    private  int GlobalPosition = 0;


    public class RadioViewHolder extends RecyclerView.ViewHolder {
        public RadioButton rbAnswer;
        public RadioViewHolder(View view) {
            super(view);
            rbAnswer = (RadioButton) view.findViewById(R.id.rbAnswer);
        }
    }

    public class CheckBoxViewHolder extends RecyclerView.ViewHolder {
        public CheckBox chkAnswer;
        public CheckBoxViewHolder(View view) {
            super(view);
            chkAnswer = (CheckBox) view.findViewById(R.id.chkAnswer);
        }
    }

    public AnswerListAdapter(Row response,int Global_position) {
        try {
            quizQuestionResponse = response;
            GlobalPosition = Global_position;
            ids = new ArrayList<RadioButton>();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1, so type 1 falls to the default branch and gets the
        // same checkbox layout as case 2.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_custom_answers_items_radiobuttons, parent, false);
                return new RadioViewHolder(view);

            case 2:
                View cview = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_custom_answers_items_checkbox, parent, false);
                return new CheckBoxViewHolder(cview);
            default:
                View cview2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_custom_answers_items_checkbox, parent, false);
                return new CheckBoxViewHolder(cview2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            if (getItemViewType(position) == 0) {
                final RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
                radioViewHolder.rbAnswer.setText(quizQuestionResponse.getQuestionOptionInfo().get(position).getFieldValue());
                radioViewHolder.rbAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selected != null)
                            selected.setChecked(false);
                        radioViewHolder.rbAnswer.setChecked(true);

                        selected = radioViewHolder.rbAnswer;

                        answerValue = selected.getText().toString();
                        QuestionId = quizQuestionResponse.getQuestionOptionInfo().get(position).getQuestionID().toString();
                        ids.set(position,radioViewHolder.rbAnswer);
                    }
                });

                // Restore the previously chosen answer for this question
                try{
                    // Restore example: if the saved answer1 is "Paris" and this row's option is
                    // "Paris", performClick runs the listener above, which checks the button and
                    // sets selected, answerValue and QuestionId. A missing saved entry or a null
                    // answer throws here, and the exception is only printed.
                    if(StartQuiz.usersAnswers.get(GlobalPosition).getAnswer1().toString().equals(quizQuestionResponse.getQuestionOptionInfo().get(position).getFieldValue())){
                        radioViewHolder.rbAnswer.performClick();
                        System.out.print("RadioButtonValue : "+radioViewHolder.rbAnswer.getText());
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

                try{
                    // Inserts this row's button at its position; if position is beyond the list's
                    // current size, add throws IndexOutOfBoundsException, which is caught and
                    // printed.
                    ids.add(position,radioViewHolder.rbAnswer);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            } else {
                final CheckBoxViewHolder dvh = (CheckBoxViewHolder) holder;
                dvh.chkAnswer.setText(quizQuestionResponse.getQuestionOptionInfo().get(position).getFieldValue());
                dvh.chkAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            // Checking appends the option text to the shared answerList;
                            // unchecking asks the list to remove that text.
                            if (isChecked) {
                                answerList.add(buttonView.getText().toString());
                            } else {
                                answerList.remove(buttonView.getText() );
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return quizQuestionResponse.getQuestionOptionInfo().size();
    }

    @Override
    public int getItemViewType(int position) {
        // One control type covers the whole question, so every row gets the same view type: 0 for
        // "radio" in any letter case, 1 for anything else.
        if (quizQuestionResponse.getControlType1().equalsIgnoreCase("radio")) {
            return 0;
        } else {
            return 1;
        }
    }

}
