package talvebex.studyzapp.com.studyzapp.classes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import talvebex.studyzapp.com.studyzapp.R;

/**
 * TextView that support a "Read More" feature.
 */
public class MyReadMoreTextView extends TextView {

    /**
     * Indicates that "Read More" text is being trimmed by number of maxLength
     * characters.
     */
    private static final int TRIM_MODE_LENGTH = 1;
    /**
     * Indicates that "Read More" text is being trimmed by number of Lines.
     */
    private static final int TRIM_MODE_LINES = 0;
    /**
     * Default number of characters to trim the Read More text to.
     */
    private static final int DEFAULT_TRIM_LENGTH = 240;
    /**
     * Ellipsis appended between the trimmed text and the collapsed text.
     */
    private static final String ELLIPSIZE = "... ";
    /**
     * Preset text displayed when text length is trimmed.
     */
    private CharSequence trimCollapsedText;
    /**
     * Preset text displayed when text is expanded.
     */
    private CharSequence trimExpandedText;
    /**
     * original text. This would be trimmed based on trim Parameters.
     */
    private CharSequence text;

    private BufferType bufferType;
    /**
     * Boolean variable to track if the text was trimmed or not. This is
     * necessary to toggle the trimmed and untrimmed text showing text
     * alternatively on each click on (READ MORE) .
     */
    private boolean readMore = true;
    /**
     * Number of characters to trim the read more text to.
     */
    private int trimLength;
    /**
     * Index of the end of the last visible line. It is used only if trimMode is set to
     * TRIM_MODE_LINES.
     */
    private int lineEndIndex;
    /**
     * Color for the clickable READ MORE/READ LESS text. If no color is
     * assigned in the XML, it takes the accent color.
     */
    private int colorClickableText;
    /**
     * Based on this boolean value the expanded text (READ LESS) is shown.
     */
    private boolean showTrimExpandedText;
    /**
     * Set either length(number of characters) to trim the read more text.
     * TRIM_MODE_LINES: n lines. To trim the text based on number of lines.
     * TRIM_MODE_LENGTH: To trim the text based on number of characters.
     */
    private int trimMode;
    /*
      trimLines is used only when trimMode is equal to TRIM_MODE_LINES
    */
    private int trimLines;
    private ReadMoreClickableSpan viewMoreSpan;

    public MyReadMoreTextView(Context context) {
        this(context, null);
    }

    public MyReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ReadMoreTextView);
        trimLength = typedArray.getInt(
                R.styleable.ReadMoreTextView_trimLength, DEFAULT_TRIM_LENGTH);
        int trimCollapsedTextId = typedArray.getResourceId(
                R.styleable.ReadMoreTextView_trimCollapsedText,
                R.string.read_more);
        int trimExpandedTextId = typedArray.getResourceId(
                R.styleable.ReadMoreTextView_trimExpandedText,
                R.string.read_less);
        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimExpandedText = getResources().getString(trimExpandedTextId);
        trimLines = typedArray.getInt(
                R.styleable.ReadMoreTextView_trimLines, DEFAULT_TRIM_LINES);
        colorClickableText = typedArray.getColor(
                R.styleable.ReadMoreTextView_colorClickableText,
                ContextCompat.getColor(context, R.color.accent));
        showTrimExpandedText = typedArray.getBoolean(
                R.styleable.ReadMoreTextView_showTrimExpandedText, true);
        trimMode = typedArray
                .getInt(R.styleable.ReadMoreTextView_trimMode, TRIM_MODE_LINES);

        typedArray.recycle();

        viewMoreSpan = new ReadMoreClickableSpan();
        onGlobalLayoutLineEndIndex();
        setText();
    }

    private void setText() {
        super.setText(getDisplayableText(), bufferType);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return getTrimmedText(text);
    }

   // CHECKSTYLE:OFF
    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        bufferType = type;
        lineEndIndex = 0;
        onGlobalLayoutLineEndIndex();
        setText();
    }
    // CHECKSTYLE:ON
    /**
     * Given a text, returns a new text based on trimming criteria.
     *
     * @param text
     * @return
     */
    private CharSequence getTrimmedText(CharSequence text) {
        if (trimMode == TRIM_MODE_LENGTH) {
            if (text != null && text.length() > trimLength) {
                if (readMore) {
                    // if readMore is true, trim the text
                    text = updateCollapsedText();
                } else {
                    // if readMore is false, append READ MORE with text to
                    // collapse the text
                    text = updateExpandedText();

                }
            }
        } else if (trimMode == TRIM_MODE_LINES) {
            if (text != null && lineEndIndex > 0 && lineEndIndex < text.length()) {
                if (readMore) {
                    // if readMore is true, trim the text
                    text = updateCollapsedText();
                } else {
                    // if readMore is false, append READ MORE with text to
                    // collapse the text
                    text = updateExpandedText();
                }
            }
        }
        return text;
    }

    /**
     * This function implements the functionality of READ MORE text to trim.
     *
     * @return text after trim
     */
    private CharSequence updateCollapsedText() {
        int trimEndIndex = text.length();
        switch (trimMode) {
            case TRIM_MODE_LENGTH: {
                trimEndIndex = trimLength + 1;
                break;
            }
            case TRIM_MODE_LINES: {
                trimEndIndex = lineEndIndex - (ELLIPSIZE.length() + (trimCollapsedText.length() + 1));
                if (trimEndIndex < 0) {
                    trimEndIndex = Math.min(trimLength + 1, text.length());
                }
                break;
            }
        }
        SpannableStringBuilder s = new SpannableStringBuilder(text, 0,
                trimEndIndex).append(ELLIPSIZE).append(trimCollapsedText);

        return addClickableSpan(s, trimCollapsedText);
    }

    /**
     * This function implements the functionality of READ MORE text to expand.
     *
     * @return text after expand
     */
    private CharSequence updateExpandedText() {
        if (showTrimExpandedText) {
            // Append READ LESS text
            SpannableStringBuilder s = new SpannableStringBuilder(text, 0,
                    text.length()).append(trimExpandedText);
            return addClickableSpan(s, trimExpandedText);
        }

        return text;
    }

    private CharSequence addClickableSpan(SpannableStringBuilder s,
                                          CharSequence occurrence) {
        s.setSpan(viewMoreSpan, s.length() - occurrence.length(), s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * Set the length of text before trimming. Please consider the size of all
     * texts associated with trim mode
     * TRIM_MODE_LENGTH. If the size of text is less than trim length, then
     * read more will not be visible.
     *
     * @param trimLength
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;

        setText();
    }

    public void setColorClickableText(int colorClickableText) {
        this.colorClickableText = colorClickableText;
    }

    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        this.trimCollapsedText = trimCollapsedText;
    }

    public void setTrimExpandedText(CharSequence trimExpandedText) {
        this.trimExpandedText = trimExpandedText;
    }

    /**
     * Set trim mode. Use TRIM_MODE_LINES to trim text in terms
     * of number of lines and
     * TRIM_MODE_LENGTH to trim text in terms of lengths of the text.
     *
     * @param trimMode
     */
    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }

    /**
     * set number of lines after which trimming should be done.
     *
     * @param trimLines
     */
    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    /**
     * change the text state in between the expanded and collapsed states.
     */
    public void updateText() {
        readMore = !readMore;
        setText();

    }

    /**
     * This would be useful when dynamic text is being set to the widget.
     */
    private void onGlobalLayoutLineEndIndex() {
        if (trimMode == TRIM_MODE_LINES) {
            getViewTreeObserver().addOnGlobalLayoutListener(new
                                                                    ViewTreeObserver.OnGlobalLayoutListener() {
                                                                        @Override
                                                                        public void onGlobalLayout() {
                                                                            final
                                                                            ViewTreeObserver obs = getViewTreeObserver();
                                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                                                                obs.removeOnGlobalLayoutListener(this);
                                                                            } else {
                                                                                obs.removeGlobalOnLayoutListener(this);
                                                                            }
                                                                            refreshLineEndIndex();
                                                                            setText();
                                                                        }
                                                                    });
        }
    }

    /**
     * Refresh the line end index
     */
    private void refreshLineEndIndex() {
        try {
            if (trimLines == 0) {
                lineEndIndex = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                lineEndIndex = getLayout().getLineEnd(trimLines - 1);
            } else {
                lineEndIndex = getLayout().getLineEnd(getLayout().getLineCount() -
                        1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Contains Default values for Trim Lines
     */
    private static final int DEFAULT_TRIM_LINES = 2;

    /**
     * Flag to return whether to display the expanded text in the TextView
     */
    private static final boolean DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true;

    /**
     * To recognize click on the text which say Show More
     */
    private class ReadMoreClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            updateText();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(colorClickableText);
        }
    }
}
