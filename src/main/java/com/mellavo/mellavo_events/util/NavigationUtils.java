/*
 * Decides which entries the info menu and the profile menu show, and in what order, using flags
 * stored in preferences. getInfoNavigation walks DEFAULT_INFO_NAVIGATION. For each INFO_NAV it
 * reads a visibility flag, a billing number and a title through PreferencesWrapper, writes the
 * title and billing onto the enum constant itself, keeps the visible entries and sorts them by
 * billing. getProfileNavigation filters DEFAULT_PROFILE_NAVIGATION by three boolean preferences
 * that default to true, and keeps the array order. Enum constants are single shared instances, so
 * the title and billing stored on INFO_NAV persist after a call and every holder of those
 * constants sees them.
 */
package com.mellavo.mellavo_events.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.mellavo.eesylib.util.DebugLog;
import com.mellavo.mellavo_events.R;
import com.mellavo.mellavo_events.awardee.AwardeeActivity;
import com.mellavo.mellavo_events.company.CompaniesActivity;
import com.mellavo.mellavo_events.engagement.EngagementActivity;
import com.mellavo.mellavo_events.expert.ExpertActivity;
import com.mellavo.mellavo_events.info.AboutEventActivity;
import com.mellavo.mellavo_events.info.AboutGanAppActivity;
import com.mellavo.mellavo_events.info.AboutMellavoActivity;
import com.mellavo.mellavo_events.info.BayerPhotoListActivity;
import com.mellavo.mellavo_events.material.MaterialFragment;
import com.mellavo.mellavo_events.profile.MySchedFragment;
import com.mellavo.mellavo_events.profile.QrProfileFragment2;
import com.mellavo.mellavo_events.questions.QuestionsAgendaActivity;
import com.mellavo.mellavo_events.survey.SurveyActivity;
import com.mellavo.mellavo_events.ui.WebActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NavigationUtils {

    /**
     * getProfileNavigation never sorts, so this order becomes the order of the returned array, and
     * a PROFILE_NAV left out of it is never returned.
     */
    private static final PROFILE_NAV[] DEFAULT_PROFILE_NAVIGATION = new PROFILE_NAV[]{
            PROFILE_NAV.QR_PROFILE,
            PROFILE_NAV.MY_SCHEDULE,
            PROFILE_NAV.MATERIALS,
    };

    /**
     * getInfoNavigation visits entries in this order. Collections.sort is stable, so entries with
     * equal billing keep this relative order in the result. An INFO_NAV constant missing from this
     * array is never returned.
     */
    private static final INFO_NAV[] DEFAULT_INFO_NAVIGATION = new INFO_NAV[]{
            INFO_NAV.EXPERT,
            INFO_NAV.PARTNERS,
            INFO_NAV.DRESS_CODE,
            INFO_NAV.TEAM_LOGOS,
            INFO_NAV.EXHBITORS,
            INFO_NAV.QUESTIONS,
            INFO_NAV.AWARDEES,
            INFO_NAV.ABOUT_EVENT,
            INFO_NAV.ABOUT_GANAPP,
            INFO_NAV.ABOUT_MELLAVO,
            INFO_NAV.FEEDBACK,
            INFO_NAV.POLICY,
            INFO_NAV.TERMS,
            INFO_NAV.SURVEY,
            INFO_NAV.ENGAGEMENT,
    };

    /**
     * Keys of stored titles, which getInfoNavigation passes to PreferencesWrapper.getInfoLabel.
     * Several *_LABEL constants below hold the same strings, so both names reach the same stored
     * value.
     */
    public static final String TAG_TITLE_ABOUT_EVENT = "info_about_event_title";
    public static final String TAG_TITLE_ABOUT_GANAPP = "info_about_ganapp_title";
    public static final String TAG_TITLE_ABOUT_MELLAVO = "info_about_mellavo_title";
    public static final String TAG_TITLE_EXPERTS = "info_experts_title";
    public static final String TAG_TITLE_AWARDEES = "info_awardess_title";
    public static final String TAG_TITLE_EXHIBITORS = "info_exhibitors_title";
    public static final String TAG_TITLE_PARTNERS = "info_partners_title";
    public static final String TAG_TITLE_FEEDBACK = "info_event_feedback_title";
    public static final String TAG_TITLE_PRIVACY = "info_privacy_title";
    public static final String TAG_TITLE_TERMS = "info_terms_title";
    public static final String TAG_TITLE_SURVEY = "info_survey_title";
    public static final String TAG_TITLE_QUESTIONS = "info_questions_title";
    public static final String TAG_TITLE_ENGAGEMENT = "info_engagement_title";

    /**
     * These hold the same strings as TAG_TITLE_ABOUT_EVENT and TAG_TITLE_ABOUT_GANAPP. Changing
     * one key without its twin makes the pair point at different stored labels.
     */
    public static final String TAG_ABOUT_EVENT_LABEL = "info_about_event_title";
    public static final String TAG_ABOUT_GANAPP_LABEL = "info_about_ganapp_title";

    /**
     * Visibility keys. Each string here equals its TAG_INFO_* twin where one exists, and
     * getInfoNavigation reads SURVEY and ENGAGEMENT visibility through these constants.
     */
    public static final String TAG_STATUS_EXPERTS = "enable_info_experts";
    public static final String TAG_STATUS_PARTNERS = "enable_info_partners";
    public static final String TAG_STATUS_EXHIBITORS = "enable_info_exhibitors";
    public static final String TAG_STATUS_AWARDEES = "enable_info_awardees";
    public static final String TAG_STATUS_ABOUT_EVENT = "enable_info_about_event";
    public static final String TAG_STATUS_ABOUT_GANAPP = "enable_info_about_ganapp";
    public static final String TAG_STATUS_ABOUT_MELLAVO = "enable_info_about_mellavo";
    public static final String TAG_STATUS_EVENT_FEEDBACK = "enable_info_event_feedback";
    public static final String TAG_STATUS_POLICY = "enable_info_privacy_policy";
    public static final String TAG_STATUS_TOS = "enable_info_terms_of_use";
    public static final String TAG_STATUS_SURVEY = "enable_info_survey";
    public static final String TAG_STATUS_QUESTIONS = "enable_info_questions";
    public static final String TAG_STATUS_ENGAGEMENT = "enable_info_engagement";

    /**
     * TEAM_LOGOS and DRESS_CODE have keys only here. ABOUT_MELLAVO, SURVEY and ENGAGEMENT have
     * keys only among the TAG_STATUS_* constants.
     */
    public static final String TAG_INFO_EXPERTS = "enable_info_experts";
    public static final String TAG_INFO_PARTNERS = "enable_info_partners";
    public static final String TAG_INFO_EXHIBITORS = "enable_info_exhibitors";
    public static final String TAG_INFO_AWARDEES = "enable_info_awardees";
    public static final String TAG_INFO_ABOUT_EVENT = "enable_info_about_event";
    public static final String TAG_INFO_ABOUT_GANAPP = "enable_info_about_ganapp";
    public static final String TAG_INFO_EVENT_FEEDBACK = "enable_info_event_feedback";
    public static final String TAG_INFO_POLICY = "enable_info_privacy_policy";
    public static final String TAG_INFO_TOS = "enable_info_terms_of_use";
    public static final String TAG_INFO_QUESTIONS = "enable_info_questions";
    public static final String TAG_INFO_TEAM_LOGOS = "enable_info_team_logos";
    public static final String TAG_INFO_DRESS_CODE = "enable_info_dress_code";

    /**
     * Keys of the billing numbers that getInfoNavigation reads with
     * PreferencesWrapper.getInfoBilling and uses as the sort key. DRESS_CODE and TEAM_LOGOS have
     * no billing key, so their billing is never read.
     */
    public static final String TAG_BILLING_EXPERTS = "info_billing_experts";
    public static final String TAG_BILLING_PARTNERS = "info_billing_partners";
    public static final String TAG_BILLING_EXHIBITORS = "info_billing_exhibitors";
    public static final String TAG_BILLING_AWARDEES = "info_billing_awardees";
    public static final String TAG_BILLING_ABOUT_EVENT = "info_billing_about_event";
    public static final String TAG_BILLING_ABOUT_GANAPP = "info_billing_about_ganapp";
    public static final String TAG_BILLING_ABOUT_MELLAVO = "info_billing_about_mellavo";
    public static final String TAG_BILLING_EVENT_FEEDBACK = "info_billing_event_feedback";
    public static final String TAG_BILLING_QUESTIONS = "info_billing_questions";
    public static final String TAG_BILLING_POLICY = "info_billing_privacy_policy";
    public static final String TAG_BILLING_TOS = "info_billing_terms_of_use";
    public static final String TAG_BILLING_SURVEY = "info_billing_survey";
    public static final String TAG_BILLING_ENGAGEMENT = "info_billing_engagement";

    public static final String TAG_SNS_LOGIN = "enable_login_via_sns";
    /**
     * getProfileNavigation reads these straight from the default SharedPreferences with a default
     * of true, so an entry stays visible until its key is stored as false.
     */
    public static final String TAG_PROFILE_QR = "enable_profile_qr";
    public static final String TAG_PROFILE_MYSCHED = "enable_profile_mysched";
    public static final String TAG_PROFILE_MATERIALS = "enable_profile_materials";

    public static final String TAG_PROFILE_LOGOUT = "enable_profile_logout";

    /**
     * TAG_DRESS_CODE_LABEL and TAG_TEAM_LOGOS_LABEL are the only title keys for those two entries.
     * The other *_LABEL strings equal their TAG_TITLE_* counterparts.
     */
    public static final String TAG_EXHIBITORS_LABEL = "info_exhibitors_title";
    public static final String TAG_PARTNERS_LABEL = "info_partners_title";
    public static final String TAG_FEEDBACK_LABEL = "info_event_feedback_title";
    public static final String TAG_QUESTIONS_LABEL = "info_questions_title";
    public static final String TAG_AWARDEES_LABEL = "info_awardess_title";
    public static final String TAG_EXPERTS_LABEL = "info_experts_title";
    public static final String TAG_PRIVACY_LABEL = "info_privacy_title";
    public static final String TAG_TERMS_LABEL = "info_terms_title";
    public static final String TAG_DRESS_CODE_LABEL = "info_dress_code_title";
    public static final String TAG_TEAM_LOGOS_LABEL = "info_team_logos_title";

    /**
     * Returns a new list of the visible INFO_NAV constants in ascending billing order. Each call
     * also overwrites the title of every constant that has a case below. It overwrites the billing
     * only for visible constants whose stored billing is neither -1 nor 0, so getTitle and
     * getBilling reflect the latest call.
     */
    public static List<INFO_NAV> getInfoNavigation(Context context) {
        List<INFO_NAV> infoList = new ArrayList<>();

        for (INFO_NAV navItem : DEFAULT_INFO_NAVIGATION) {
            // The value -1 remains for entries that read no billing key (DRESS_CODE, TEAM_LOGOS
            // and the default case), so the check below skips setBilling for them.
            long billing = -1;
            // Starts false, so each case must turn the entry on from its own flag; only the
            // default case sets it to true unconditionally.
            boolean isVisible = false;
            switch (navItem) {
                case EXPERT:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_EXPERTS);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_EXPERTS);
                    // getInfoLabel receives the stored-title key and a resource string. Its result
                    // is written onto the shared enum constant whether or not the entry ends up
                    // visible.
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_EXPERTS,
                            context.getString(R.string.navigation_speaker)));
                    break;
                case PARTNERS:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_PARTNERS);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_PARTNERS);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_PARTNERS,
                            context.getString(R.string.navigation_partner)));
                    break;
                case DRESS_CODE:
                    // Visibility comes from dedicated PreferencesWrapper methods rather than a
                    // status key, and no billing is read. The entry therefore keeps whatever
                    // billing its constant already holds, which is 0 unless an earlier call set
                    // it.
                    isVisible = PreferencesWrapper.showDressCode(context);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_DRESS_CODE_LABEL,
                            context.getString(R.string.navigation_dress_code)));
                    break;
                case TEAM_LOGOS:
                    isVisible = PreferencesWrapper.showTeamLogos(context);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TEAM_LOGOS_LABEL,
                            context.getString(R.string.navigation_team_logos)));
                    break;
                case EXHBITORS:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_EXHIBITORS);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_EXHIBITORS);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_EXHIBITORS,
                            context.getString(R.string.navigation_exhibitor)));
                    break;
                case AWARDEES:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_AWARDEES);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_AWARDEES);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_AWARDEES,
                            context.getString(R.string.navigation_awardee)));
                    break;
                case ABOUT_EVENT:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_ABOUT_EVENT);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_ABOUT_EVENT);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_ABOUT_EVENT,
                            context.getString(R.string.navigation_about_event)));
                    break;
                case ABOUT_GANAPP:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_ABOUT_GANAPP);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_ABOUT_GANAPP);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_ABOUT_GANAPP,
                            context.getString(R.string.navigation_about_ganapp)));
                    break;
                case ABOUT_MELLAVO:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_ABOUT_MELLAVO);
                    // ABOUT_MELLAVO has no TAG_INFO_* key, so its TAG_STATUS_* key is used. Both
                    // families read the same stored flags.
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_STATUS_ABOUT_MELLAVO);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_ABOUT_MELLAVO,
                            context.getString(R.string.navigation_about_mellavo)));
                    break;
                case FEEDBACK:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_EVENT_FEEDBACK);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_EVENT_FEEDBACK);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_FEEDBACK,
                            context.getString(R.string.navigation_event_feedback)));
                    break;
                case POLICY:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_POLICY);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_POLICY);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_PRIVACY,
                            context.getString(R.string.privacy)));
                    break;
                case TERMS:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_TOS);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_TOS);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_TERMS,
                            context.getString(R.string.terms)));
                    break;
                case SURVEY:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_SURVEY);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_STATUS_SURVEY);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_SURVEY,
                            context.getString(R.string.survey)));
                    break;
                case QUESTIONS:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_QUESTIONS);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_INFO_QUESTIONS);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_QUESTIONS,
                            context.getString(R.string.navigation_questions)));
                    break;
                case ENGAGEMENT:
                    billing = PreferencesWrapper.getInfoBilling(context, TAG_BILLING_ENGAGEMENT);
                    isVisible = PreferencesWrapper.getInfoStatus(context, TAG_STATUS_ENGAGEMENT);
                    navItem.setTitle(PreferencesWrapper.getInfoLabel(context, TAG_TITLE_ENGAGEMENT,
                            context.getString(R.string.navigation_engagement)));
                    break;
                // Reached only by a constant added to DEFAULT_INFO_NAVIGATION without a case here.
                // Such an entry is logged and shown, and it keeps its current title and billing.
                default:
                    DebugLog.w(NavigationUtils.class.getSimpleName(), "action not supported");
                    isVisible = true;
                    break;
            }

            // Only visible entries are added, and a hidden entry's billing is left unchanged.
            if (isVisible) {

                // The values -1 and 0 are not applied. In that case the constant keeps the billing
                // it already has, which is 0 until some call sets another value.
                if (billing != -1 && billing != 0) {
                    navItem.setBilling(billing);
                }
                infoList.add(navItem);
            }
        }

        // order the visible entries by their billing value
        Collections.sort(infoList, new Comparator<INFO_NAV>() {
            @Override
            public int compare(INFO_NAV lhs, INFO_NAV rhs) {
                // Sorts ascending by billing, with each value cast to int before subtracting. For
                // example, lhs 5 and rhs 2 give 3, so rhs sorts first. Visible entries DRESS_CODE
                // at 0, PARTNERS at 1 and EXPERT at 3 come out in that order.
                return (int) lhs.getBilling() - (int) rhs.getBilling();
            }
        });

        // The list itself is new on each call, but its elements are the shared enum constants.
        return infoList;
    }

    /**
     * Returns the profile entries whose flags are on, in DEFAULT_PROFILE_NAVIGATION order. With
     * all three flags false the array is empty, never null.
     */
    public static PROFILE_NAV[] getProfileNavigation(Context context) {
        SharedPreferences sp = PreferencesWrapper.getDefaultSharedPreferences(context);

        List<PROFILE_NAV> navArray = new ArrayList<>();

        for (PROFILE_NAV navItem : DEFAULT_PROFILE_NAVIGATION) {
            // Starts true, so the default case keeps the entry. That case is reached only by a
            // constant added to the array without a case of its own.
            boolean isVisible = true;
            switch (navItem) {
                case MY_SCHEDULE:
                    isVisible = sp.getBoolean(TAG_PROFILE_MYSCHED, true);
                    break;
                case QR_PROFILE:
                    isVisible = sp.getBoolean(TAG_PROFILE_QR, true);
                    break;
                case MATERIALS:
                    isVisible = sp.getBoolean(TAG_PROFILE_MATERIALS, true);
                    break;
                default:
                    DebugLog.w(NavigationUtils.class.getSimpleName(), "action not supported");
                    break;
            }
            if (isVisible) {
                navArray.add(navItem);
            }
        }
        // The target array is sized to the list length, so toArray fills and returns it without
        // allocating a second array.
        return navArray.toArray(new PROFILE_NAV[navArray.size()]);
    }

    /**
     * Each call to getFragment creates a new fragment, so no instance is shared between hosting
     * activities. titleString is always "" for these constants.
     */
    public enum PROFILE_NAV {
        QR_PROFILE(R.string.navigation_myinfo, "", QrProfileFragment2.class),
        MY_SCHEDULE(R.string.navigation_myschedule, "", MySchedFragment.class),
        MATERIALS(R.string.navigation_material, "", MaterialFragment.class);

        /**
         * All three fields are fixed at construction and have no setters. Unlike INFO_NAV, these
         * constants hold no state that navigation code changes.
         */
        private int titleSrc;
        private String titleString;
        private Class<? extends Fragment> fragment;

        PROFILE_NAV(int titleSrc, String titleString, Class<? extends Fragment> fragment) {
            this.titleSrc = titleSrc;
            this.titleString = titleString;
            this.fragment = fragment;
        }

        /**
         * Returns the string resource id, not the text, so callers resolve it through a Context.
         */
        public int getLabel() {
            return titleSrc;
        }

        public String getTitleString() {
            return titleString;
        }

        /**
         * Uses reflection, so each fragment class needs an accessible no-argument constructor. A
         * failure to instantiate is rethrown as an unchecked RuntimeException that wraps the
         * cause.
         */
        public Fragment getFragment() {
            try {
                return fragment.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Each constant carries a fixed launch class plus billing and title fields that
     * getInfoNavigation overwrites. Constants are singletons, so those values are shared by every
     * reader for the life of the process.
     */
    public enum INFO_NAV {
        EXPERT(ExpertActivity.class),
        PARTNERS(CompaniesActivity.class),
        /**
         * DRESS_CODE and TEAM_LOGOS share a launch class, as do PARTNERS and EXHBITORS, and
         * FEEDBACK, POLICY and TERMS. getClassToLaunch alone therefore cannot tell those entries
         * apart; a caller that needs to must use the constant itself.
         */
        DRESS_CODE(BayerPhotoListActivity.class),
        TEAM_LOGOS(BayerPhotoListActivity.class),
        EXHBITORS(CompaniesActivity.class),
        AWARDEES(AwardeeActivity.class),
        ABOUT_EVENT(AboutEventActivity.class),
        ABOUT_GANAPP(AboutGanAppActivity.class),
        ABOUT_MELLAVO(AboutMellavoActivity.class),
        FEEDBACK(WebActivity.class),
        POLICY(WebActivity.class),
        TERMS(WebActivity.class),
        SURVEY(SurveyActivity.class),
        QUESTIONS(QuestionsAgendaActivity.class),
        ENGAGEMENT(EngagementActivity.class);

        /**
         * Starts at 0 for every constant and changes only through setBilling. It serves as the
         * sort key in getInfoNavigation.
         */
        private long billing;
        private String title;
        /**
         * Declared as a raw Class, so getClassToLaunch returns an unparameterized type.
         */
        private Class classToLaunch;

        INFO_NAV(Class classToLaunch) {
            this.classToLaunch = classToLaunch;
        }

        public long getBilling() {
            return billing;
        }

        /**
         * getInfoNavigation calls this only with values other than -1 and 0.
         */
        public void setBilling(long billing) {
            this.billing = billing;
        }

        /**
         * Returns the title string set by getInfoNavigation. It is null before the first call.
         */
        public String getTitle() {
            return title;
        }

        /**
         * getInfoNavigation calls this for every constant that has a case in its switch, whether
         * visible or not.
         */
        public void setTitle(String titleString) {
            this.title = titleString;
        }

        public Class getClassToLaunch() {
            return classToLaunch;
        }
    }
}
