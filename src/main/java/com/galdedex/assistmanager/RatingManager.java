/*
 * Keeps one shared instance that carries a single flag, pillTapped, which starts false.
 * getInstance creates the instance on its first call. getsInstance returns the field as it stands,
 * which may be null, and setsInstance replaces it, so later getInstance calls return the
 * replacement.
 */
package com.galdedex.assistmanager;

public class RatingManager {

    private static RatingManager instance;

    private boolean pillTapped;


    private RatingManager(){
        /* Do Nothing */
    }


    public static RatingManager getInstance() {
        if (instance == null){
            instance = new RatingManager();
        }

        return instance;
    }

    public static RatingManager getsInstance() {
        return instance;
    }

    public static void setsInstance(RatingManager sInstance) {
        RatingManager.instance = sInstance;
    }

    public boolean isPillTapped() {
        return pillTapped;
    }

    public void setPillTapped(boolean pillTapped) {
        this.pillTapped = pillTapped;
    }
}
