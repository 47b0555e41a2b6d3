package com.sydara;

/**
 * HoroscopeFragment for the yearly rasi phalalu: the same screen, asking the yearly service.
 */
public class YearlyHoroscopeFragment extends HoroscopeFragment {

    @Override
    protected String zodiacUrl() {
        return Commons.YEARLY_ZODIAC_URL;
    }
}
