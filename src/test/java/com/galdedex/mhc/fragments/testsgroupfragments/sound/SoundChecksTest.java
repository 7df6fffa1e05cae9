/*
 * Robolectric tests for the microphone (1021), speaker (1022) and vibration (1023) checks, built
 * on the helpers imported from DeviceTests: select picks rows, launch opens the executor screen,
 * advance steps the clock, and row and detail read back the stored status and result details. Each
 * test plants fake input before launching: levels for ShadowMicrophoneRecorder, a byte source for
 * ShadowAudioRecord, or accelerometer events through ShadowSensorManager. These fakes are static,
 * so tearDown resets them, and a test that wants a second run calls DeviceTests.setUp again first.
 */
package com.galdedex.mhc.fragments.testsgroupfragments.sound;

import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.advance;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.detail;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.launch;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.launchWithLookupHeld;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.row;
import static com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.facebook.soloader.SoLoader;
import com.galdedex.assistmanager.sharedpref.GaldeDexPreferences;
import com.galdedex.assistmanager.ui.fragments.PermissionSettingsAlertBottomSheetFragment;
import com.galdedex.mhc.R;
import com.galdedex.mhc.activities.TestExecutorActivity;
import com.galdedex.mhc.fragments.MhcFlowRetryFragment;
import com.galdedex.mhc.fragments.testsgroupfragments.DeviceTests;
import com.galdedex.mhc.mhcutils.MhcUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Microphone (1021), speaker (1022) and vibration (1023), decided from what the microphone,
 * the recorder and the accelerometer report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMicrophoneRecorder.class)
public class SoundChecksTest {

    @BeforeClass
    public static void noNativeLoading() {
        // Runs once before any test, so that SoLoader does not try to load native libraries on the
        // test JVM.
        SoLoader.setInTestMode();
    }

    @Before
    public void setUp() {
        DeviceTests.setUp();
        Application app = RuntimeEnvironment.getApplication();
        // With audio and storage already granted, the checks run without the permission sheet, and
        // only the declined-permission test denies RECORD_AUDIO again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, MhcUtils.getStoragePermission());
        // Every media source reports a 1000 ms duration and no preparation delay, so the beep is
        // ready at once. The timeout test overrides this with a 20000 ms delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void tearDown() {
        // The levels and the audio source are static and outlive a test. Without this reset, the
        // next test would hear what this one planted.
        ShadowMicrophoneRecorder.levels = new int[]{0};
        ShadowAudioRecord.clearSource();
        // Clears the "asked before" flag that the declined-permission test sets, so later tests
        // don't start on the settings sheet.
        GaldeDexPreferences.getInstance().putBoolean(Manifest.permission.RECORD_AUDIO, false);
    }

    private void runMicrophone(int... levels) throws Exception {
        runMicrophone(false, levels);
    }

    /**
     * With lookupHeld, the test rows answer only after the screen has resumed.
     */
    private void runMicrophone(boolean lookupHeld, int... levels) throws Exception {
        // Must be set before launch, because the recorder shadow reads these levels once the check
        // starts.
        ShadowMicrophoneRecorder.levels = levels;
        select(1021);
        if (lookupHeld) {
            launchWithLookupHeld(1021);
        } else {
            launch(1021);
        }
        // The checks start once the row lookup queued before them has answered.
        DeviceTests.onDbThread(() -> null);
        // Real time, not the scheduled clock, so work running off the main looper can finish
        // before the clock is stepped.
        Thread.sleep(300);
        advance(3000);
        advance(1000);
    }

    @Test
    public void microphonePassesOnAVaryingLevelAndFailsOnAFlatOne() throws Exception {
        // With levels 100 and 5000, the expected 2450 is (5000 − 100) / 2.
        runMicrophone(100, 5000);
        assertEquals("result_pass", row(1021).getTestStatusKey());
        assertEquals(2450.0, detail(1021).getDouble("speakerOutputInDb"), 0.1);

        // Resets the shared test state so a second run can start inside the same test. A single
        // flat level of 3000 then gives a fail.
        DeviceTests.setUp();
        runMicrophone(3000);
        assertEquals("result_fail", row(1021).getTestStatusKey());
    }

    @Test
    public void microphoneStartsWhenItsRowAnswersAfterTheScreenResumed() throws Exception {
        runMicrophone(true, 100, 5000);
        assertEquals("result_pass", row(1021).getTestStatusKey());
    }

    @Test
    public void microphoneAloneWhosePermissionIsDeclinedIsStoredSkippedAndTheScreenCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // Asked before and declined for good: the screen offers the settings sheet.
        GaldeDexPreferences.getInstance().putBoolean(Manifest.permission.RECORD_AUDIO, true);
        select(1021);
        TestExecutorActivity activity = launch(1021).get();
        // Gives the screen time to find the permission declined and show the settings sheet.
        advance(100);
        PermissionSettingsAlertBottomSheetFragment sheet = (PermissionSettingsAlertBottomSheetFragment)
                activity.getSupportFragmentManager().findFragmentByTag("SettingsBottomSheetFragment");
        // The assertions show that the first action button declines the settings route: the row is
        // stored skipped and the screen finishes.
        sheet.getDialog().findViewById(com.galdedex.assistmanager.R.id.action_btn_one).performClick();
        advance(1100);
        assertEquals("result_skipped", row(1021).getTestStatusKey());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void microphoneThatHearsNothingIsSkipped() throws Exception {
        // A single level of 0 means the microphone hears nothing at all. The row is stored skipped
        // but still marked done.
        runMicrophone(0);
        assertEquals("result_skipped", row(1021).getTestStatusKey());
        assertTrue(row(1021).isTestDone());
    }

    /**
     * The beep plays twice (loudspeaker, then earpiece) while the recorder hears what the test
     * feeds it.
     */
    private void runSpeaker(byte[] heard) throws Exception {
        // The source is installed before launch so that the recorder's first read already gets the
        // planted bytes.
        hear(heard);
        select(1022);
        launch(1021);
        playBeeps();
    }

    private static void hear(byte[] heard) {
        // A one-element array lets the anonymous source keep a read position across calls while
        // the captured variable stays effectively final.
        final int[] at = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // The modulo replays heard endlessly, so the buffer can be any length. A
                    // 2048-byte array read 4096 bytes at a time is delivered twice per read. heard
                    // must not be empty, or the modulo divides by zero.
                    buffer[offset + i] = heard[at[0]++ % heard.length];
                }
                // Every read claims the full requested size, so the recorder never sees a short
                // read or an error code.
                return size;
            }
        });
    }

    private static void playBeeps() throws Exception {
        // One round per beep, loudspeaker then earpiece.
        for (int beep = 0; beep < 2; beep++) {
            advance(10);
            Thread.sleep(700);
            advance(1000);
        }
        advance(1000);
    }

    @Test
    public void speakerPassesWhenTheRecorderHearsTheBeepAndFailsOnSilence() throws Exception {
        byte[] wav = RuntimeEnvironment.getApplication().getAssets().open("beep.wav").readAllBytes();
        // The first 44 bytes are the canonical WAV header, so the recorder hears only the PCM
        // samples.
        runSpeaker(java.util.Arrays.copyOfRange(wav, 44, wav.length));
        assertEquals("result_pass", row(1022).getTestStatusKey());
        assertEquals("Hello", detail(1022).getString("speechText"));

        DeviceTests.setUp();
        // 2048 zero bytes, heard over and over as silence.
        runSpeaker(new byte[2048]);
        assertEquals("result_fail", row(1022).getTestStatusKey());
    }

    /**
     * The beep 64 times quieter: samples of at most 249, many with a low byte above 0x7f (240 is
     * F0 00), are heard as the beep, not as silence.
     */
    @Test
    public void speakerPassesWhenTheRecorderHearsAQuietBeep() throws Exception {
        byte[] wav = RuntimeEnvironment.getApplication().getAssets().open("beep.wav").readAllBytes();
        byte[] quiet = new byte[wav.length - 44];
        for (int i = 0; i < quiet.length; i += 2) {
            // Rebuilds each little-endian 16-bit sample: the high byte shifted up, OR'd with the
            // low byte masked to 0xff to stop sign extension. It is then divided by 64, so 15936
            // becomes 249.
            short sample = (short) ((wav[44 + i + 1] << 8 | (wav[44 + i] & 0xff)) / 64);
            // Written back little-endian, low byte first, as the recorder expects.
            quiet[i] = (byte) sample;
            quiet[i + 1] = (byte) (sample >> 8);
        }
        runSpeaker(quiet);
        assertEquals("result_pass", row(1022).getTestStatusKey());
    }

    @Test
    public void speakerAfterASkippedMicrophoneStoresItsOwnRunningTime() throws Exception {
        // The silent source goes in first, so the speaker check that follows the microphone
        // records silence from its first read.
        hear(new byte[2048]);
        select(1022);
        // runMicrophone selects 1021 on top of 1022. Its level of 0 makes the microphone skip, and
        // the speaker then runs after it.
        runMicrophone(0);
        playBeeps();
        assertEquals("result_skipped", row(1021).getTestStatusKey());
        assertTrue(row(1022).isTestDone());
        // The bound only checks that the stored running time is that of a short run.
        assertTrue(detail(1022).getLong("testRunningTime") < 60000);
    }

    @Test
    public void speakerAloneThatRunsOutOfTimeOffersItsRetryScreen() {
        // The beep takes longer to load than the 15 s the screen waits.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 20000));
        select(1022);
        TestExecutorActivity activity = launch(1021).get();
        // 16000 lies just past the screen's wait, so by now the retry screen should have replaced
        // the test.
        advance(16000);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container) instanceof MhcFlowRetryFragment);
    }

    private Sensor accelerometer() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registering the sensor with the shadow manager is what lets the check find an
        // accelerometer. The not-available test skips this on purpose.
        sensors().addSensor(sensor);
        return sensor;
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    /**
     * 50 readings while the phone vibrates, then 50 after, swinging by the given amounts.
     */
    private void runVibration(Sensor sensor, float during, float after) {
        for (int i = 0; i < 50; i++) {
            // Alternating signs make the x, y and z readings swing around their resting values (z
            // rests near 9.8 for gravity), so only the swing's size matters.
            float swing = (i % 2 == 0 ? during : -during);
            sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{swing, swing, 9.8f + swing}).build());
        }
        // Steps the clock past the vibrating phase, so the second batch counts as readings after
        // the motor stops.
        advance(4600);
        for (int i = 0; i < 50; i++) {
            float swing = (i % 2 == 0 ? after : -after);
            sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{swing, swing, 9.8f + swing}).build());
        }
        advance(1000);
    }

    @Test
    public void vibrationPassesWhenTheShakingStopsWithTheMotorAndFailsOtherwise() throws Exception {
        shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(true);
        Sensor sensor = accelerometer();
        select(1023);
        launch(1023);
        // A large swing while the motor runs and a near-still 0.1 after it is the pattern that
        // passes. Keeping the swing at 2 after it, as below, fails.
        runVibration(sensor, 2f, 0.1f);
        assertEquals("result_pass", row(1023).getTestStatusKey());
        assertEquals(400.0, detail(1023).getDouble("varianceValueX"), 1.0);

        DeviceTests.setUp();
        select(1023);
        launch(1023);
        runVibration(sensor, 2f, 2f);
        assertEquals("result_fail", row(1023).getTestStatusKey());
    }

    /**
     * A pause and resume before the readings restarts the run, which still reaches its verdict.
     */
    @Test
    public void vibrationPausedAndResumedBeforeTheReadingsStillPasses() throws Exception {
        shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(true);
        Sensor sensor = accelerometer();
        select(1023);
        // Pausing and resuming right after launch restarts the run before any reading arrives.
        launch(1023).pause().resume();
        runVibration(sensor, 2f, 0.1f);
        assertEquals("result_pass", row(1023).getTestStatusKey());
        assertEquals(400.0, detail(1023).getDouble("varianceValueX"), 1.0);
    }

    @Test
    public void vibrationWithoutAnAccelerometerIsNotAvailable() {
        shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).setHasVibrator(true);
        select(1023);
        TestExecutorActivity activity = launchWithLookupHeld(1023).get();
        advance(1000);
        // With no accelerometer added, the row is stored not available, and the screen also moves
        // to the retry fragment.
        assertEquals("result_not_available", row(1023).getTestStatusKey());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container) instanceof MhcFlowRetryFragment);
    }
}
