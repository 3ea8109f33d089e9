package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hotel FAQ entry that can be passed between Android components as a Parcelable.
 */
public class HotelFAQ implements Parcelable {

    private int         faqId;

    private String      question;

    private String      answer;

    private String      note;

    private boolean     visible;

    /** Copied from entry to entry by the detail screen; the faqs parser reads no category key. */
    private String      category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * No-argument constructor for callers that fill the entry through the setters.
     */
    public HotelFAQ() {

    }

    /**
     * @return the answer
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * @return the faqId
     */
    public int getFaqId() {
        return faqId;
    }

    /**
     * @return the note
     */
    public String getNote() {
        return note;
    }

    /**
     * @return the question
     */
    public String getQuestion() {
        return question;
    }

    /**
     * @return the visible
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @param answer
     *            the answer to set
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * @param faqId
     *            the faqId to set
     */
    public void setFaqId(int faqId) {
        this.faqId = faqId;
    }

    /**
     * @param visible
     *            the visible to set
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @param note
     *            the note to set
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * @param question
     *            the question to set
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly. A Parcel holds no field names,
     * so a swapped or missing field shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.faqId);
        dest.writeString(this.question);
        dest.writeString(this.answer);
        dest.writeString(this.note);
        // Visible is sent as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.visible ? 1 : 0));
    }

    protected HotelFAQ(Parcel in) {
        this.faqId = in.readInt();
        this.question = in.readString();
        this.answer = in.readString();
        this.note = in.readString();
        // Any nonzero byte reads back as true.
        this.visible = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HotelFAQ> CREATOR = new Parcelable.Creator<HotelFAQ>() {
        public HotelFAQ createFromParcel(Parcel source) {
            return new HotelFAQ(source);
        }

        public HotelFAQ[] newArray(int size) {
            return new HotelFAQ[size];
        }
    };
}
