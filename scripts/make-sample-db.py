#!/usr/bin/env python3
"""Writes src/main/assets/telugu_calendar.sqlite: SAMPLE data for January 2022, one row a day.

The thidi and nakshatram of each day come from the moon's mean motion (new moon on
3 January 2022, 00:03 IST), and the Rahu, Yamagandam and Gulika times from the weekday's
eighth of a 06:00-18:00 day; they are near, not exact. Run it from the project's root."""
import datetime
import math
import os
import sqlite3

TITHI = ["పాడ్యమి", "విదియ", "తదియ", "చవితి", "పంచమి", "షష్ఠి", "సప్తమి", "అష్టమి", "నవమి", "దశమి",
         "ఏకాదశి", "ద్వాదశి", "త్రయోదశి", "చతుర్దశి"]
NAKSHATRA = ["అశ్విని", "భరణి", "కృత్తిక", "రోహిణి", "మృగశిర", "ఆర్ద్ర", "పునర్వసు", "పుష్యమి", "ఆశ్లేష",
             "మఖ", "పుబ్బ", "ఉత్తర", "హస్త", "చిత్త", "స్వాతి", "విశాఖ", "అనూరాధ", "జ్యేష్ఠ", "మూల",
             "పూర్వాషాఢ", "ఉత్తరాషాఢ", "శ్రవణం", "ధనిష్ఠ", "శతభిషం", "పూర్వాభాద్ర", "ఉత్తరాభాద్ర", "రేవతి"]
YOGA = ["విష్కంభ", "ప్రీతి", "ఆయుష్మాన్", "సౌభాగ్య", "శోభన", "అతిగండ", "సుకర్మ", "ధృతి", "శూల"]
KARANA = ["బవ", "బాలవ", "కౌలవ", "తైతుల", "గరజ", "వణిజ", "విష్టి"]
WEEK = ["సోమవారం", "మంగళవారం", "బుధవారం", "గురువారం", "శుక్రవారం", "శనివారం", "ఆదివారం"]
# eighth of the day (0 = 06:00-07:30) by weekday, Monday first
RAHU, YAMA, GULIKA = [1, 6, 4, 5, 3, 2, 7], [3, 2, 1, 0, 6, 5, 4], [5, 4, 3, 2, 1, 0, 6]
FESTIVALS = {1: "నూతన సంవత్సరం", 13: "భోగి, వైకుంఠ ఏకాదశి", 14: "మకర సంక్రాంతి", 15: "కనుమ",
             26: "గణతంత్ర దినోత్సవం"}
NEW_MOON = datetime.datetime(2022, 1, 3, 0, 3)
COLUMNS = ("dt date week month year rutuvu masam paksham panchangam thidi tidulu nakshatram nakshatralu "
           "yogam yogamulu karanam goodtime amruthakalam amruthaghadiyalu abhijithfhadiyalu abhijithkalam "
           "badtime rahu rahukalam yamagandam yamagandakalam varjyam varjyamu gulika gulikakalam durmuhurth "
           "durmuhurtham notification festivals").split()


def hm(minutes):
    return "%02d:%02d" % divmod(int(minutes) % 1440, 60)


def eighth(slot):
    return hm(360 + 90 * slot) + " - " + hm(450 + 90 * slot)


TITHI_LENGTH = datetime.timedelta(days=29.530588 / 30)


def tithi_name(index):
    if index == 14:
        return "పౌర్ణమి"
    if index == 29:
        return "అమావాస్య"
    return TITHI[index % 15]


def row(day):
    date = datetime.date(2022, 1, day)
    sunrise = datetime.datetime(2022, 1, day, 6, 45)
    # tithis begun since the new moon at sunrise; the one running ends where the next begins
    elapsed = math.floor((sunrise - NEW_MOON) / TITHI_LENGTH)
    tithi = elapsed % 30
    end = NEW_MOON + (elapsed + 1) * TITHI_LENGTH
    star = (day + 16) % 27
    weekday = date.weekday()
    return {
        "dt": date.isoformat(), "date": date.strftime("%d-%m-%Y"), "week": WEEK[weekday], "month": 1, "year": 2022,
        "rutuvu": "ప్లవ నామ సంవత్సరం - హేమంత ఋతువు",
        "masam": "మార్గశిర మాసం" if day < 3 else "పుష్య మాసం",
        "paksham": "శుక్ల పక్షం" if tithi < 15 else "కృష్ణ పక్షం",
        "panchangam": "పంచాంగం", "thidi": tithi_name(tithi),
        "tidulu": "%s %s వరకు" % (tithi_name(tithi), end.strftime("%d-%m %H:%M")),
        "nakshatram": "నక్షత్రం", "nakshatralu": "%s %s వరకు" % (NAKSHATRA[star], hm(600 + 47 * day)),
        "yogam": "యోగం", "yogamulu": YOGA[day % len(YOGA)], "karanam": KARANA[(2 * tithi) % 7],
        "goodtime": "శుభ సమయం", "amruthakalam": "అమృత కాలం", "amruthaghadiyalu": hm(300 + 53 * day) + " - " + hm(396 + 53 * day),
        "abhijithfhadiyalu": "అభిజిత్", "abhijithkalam": "11:52 - 12:38",
        "badtime": "దుర్ సమయం", "rahu": "రాహు కాలం", "rahukalam": eighth(RAHU[weekday]),
        "yamagandam": "యమ గండం", "yamagandakalam": eighth(YAMA[weekday]),
        "varjyam": "వర్జ్యం", "varjyamu": hm(900 + 61 * day) + " - " + hm(996 + 61 * day),
        "gulika": "గుళిక కాలం", "gulikakalam": eighth(GULIKA[weekday]),
        "durmuhurth": "దుర్ముహూర్తం", "durmuhurtham": hm(480 + 48 * weekday) + " - " + hm(528 + 48 * weekday),
        "notification": None, "festivals": FESTIVALS.get(day),
    }


def main():
    path = "src/main/assets/telugu_calendar.sqlite"
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    db.execute("CREATE TABLE telugu_calendar (id INTEGER PRIMARY KEY, %s)" % ", ".join(
        c + (" INTEGER" if c in ("month", "year") else " TEXT") for c in COLUMNS))
    for day in range(1, 32):
        values = row(day)
        db.execute("INSERT INTO telugu_calendar (%s) VALUES (%s)" % (", ".join(COLUMNS), ", ".join("?" * len(COLUMNS))),
                   [values[c] for c in COLUMNS])
    db.commit()
    db.close()


if __name__ == "__main__":
    main()
