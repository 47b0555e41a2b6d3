// Stand-in for FlexibleCalendar's CustomEvent (not served): an event of a day. The app never
// fills one, so it carries nothing.
package com.p_v.flexiblecalendar;

public class CustomEvent {
}
