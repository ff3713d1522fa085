/*
 * Robolectric tests of the Func helpers: parsing dates in the server and picker formats, turning
 * two times into duration text or milliseconds, reading and writing preferences, and starting the
 * geofence service. The last test needs the switch preference to begin off. It toggles that
 * preference with updCfg between starts and reads each start back from the shadow application.
 */
package com.talvirel.maxtracker.function;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.talvirel.maxtracker.component.Config;
import com.talvirel.maxtracker.component.services.GeofenceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FuncTest {
    /**
     * Each Robolectric test gets a fresh application, so preferences written in one test are gone
     * in the next.
     */
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void stringToDateReadsServerAndPickerDatesAndGivesNullForAnythingElse() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Func.stringToDate("2024-03-05 10:15:30"));
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(5, calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, calendar.get(Calendar.SECOND));
        // The date pickers build the day without padding.
        calendar.setTime(Func.stringToDate("2024-03-5", "yyyy-MM-dd"));
        assertEquals(5, calendar.get(Calendar.DAY_OF_MONTH));
        assertNull(Func.stringToDate(null));
        assertNull(Func.stringToDate("not a date"));
    }

    @Test
    public void durationsAreMeasuredBetweenTheTwoTimes() {
        Date from = Func.stringToDate("2024-03-05 10:00:00");
        // From 10:00:00 to 11:01:01 the next day is one day plus 3661 seconds, so each unit shows
        // 1.
        assertEquals("1d, 1h, 1m, 1s", Func.getDiference(from, Func.stringToDate("2024-03-06 11:01:01")));
        // Units that come to zero are left out, so two whole hours read just "2h".
        assertEquals("2h", Func.getDiference(from, Func.stringToDate("2024-03-05 12:00:00")));
        assertEquals("-", Func.getDiference(from, null));
        // startsWith is used because seconds may tick over between building the date and measuring
        // up to now.
        assertTrue(Func.getElapsedTime(new Date(System.currentTimeMillis() - 3 * 3600_000L - 60_000L)).startsWith("3h, 1m"));
        assertEquals("-", Func.getElapsedTime(null));
        // One minute thirty seconds is 90 000 ms.
        assertEquals(90_000L, Func.getDiffDate("2024-03-05 10:00:00", "2024-03-05 10:01:30"));
        // Engine time whose start is unknown adds nothing.
        assertEquals(0L, Func.getDiffDate(null, "2024-03-05 10:01:30"));
        // 3725 s splits into 1 h (3600 s), 2 min (120 s) and 5 s.
        assertArrayEquals(new int[]{1, 2, 5}, Func.splitToComponentTimes(BigDecimal.valueOf(3725)));
    }

    @Test
    public void cfgIsNullUntilWrittenAndTheGeofenceFlagIsTheSettingsSwitch() {
        // A key that was never written reads as null, not as an empty string.
        assertNull(Func.aCfg(Config.CACHE_IDCUSTOMER, context));
        Func.updCfg(Config.CACHE_IDCUSTOMER, "15", context);
        assertEquals("15", Func.aCfg(Config.CACHE_IDCUSTOMER, context));
        Func.updCfg(Config.CACHE_RUN_GEO_SERVICE, true, context);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("run_geofence", false));
    }

    @Test
    public void geofenceServiceStartsOnlyWhileSwitchedOnUnlessForced() {
        Func.startGEOService(context);
        // The switch is still off here, so nothing is started.
        assertNull(shadowOf(context).getNextStartedService());

        Func.updCfg(Config.CACHE_RUN_GEO_SERVICE, true, context);
        Func.startGEOService(context);
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(GeofenceService.class.getName(), started.getComponent().getClassName());

        Func.updCfg(Config.CACHE_RUN_GEO_SERVICE, false, context);
        // A forced start ignores the switch, which was just turned off.
        Func.startGEOService(context, true);
        assertEquals(GeofenceService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
    }
}
