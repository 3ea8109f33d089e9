package jp.co.valvilio.travel.andro.beans;

import java.util.Calendar;

import jp.co.valvilio.travel.andro.common.Constants;

public class CalendarInfo {
	/**
	 * Fixed to the Tokyo time zone. getCalendar returns this same instance, so callers that mutate
	 * it change this object.
	 */
	private final Calendar calendar = Calendar.getInstance(Constants.tokyoTimeZone);
	private String label;
	private boolean selected;

	/**
	 * Return the calendar
	 * @return the calendar
	 */
	public Calendar getCalendar() {
		return calendar;
	}

	/**
	 * @return the label
	 */
	public String getLabel() {
		// Never returns null; a missing label reads as "".
		if (label == null) {
			return "";
		}
		return label;
	}

	/**
	 * @return the selected
	 */
	public boolean isSelected() {
		return selected;
	}

	/**
	 * @param propCalendar the calendar to set
	 */
	public void setCalendar(final Calendar propCalendar) {
		// Copies only the instant, so the stored calendar keeps the Tokyo zone. A null argument
		// throws NullPointerException.
		this.calendar.setTime(propCalendar.getTime());
	}

	/**
	 * @param propLabel the label to set
	 */
	public void setLabel(final String propLabel) {
		if (propLabel == null) {
			this.label = "";
		} else {
			this.label = propLabel;
		}
	}

	/**
	 * @param propSelected the selected to set
	 */
	public void setSelected(final boolean propSelected) {
		this.selected = propSelected;
	}
}
