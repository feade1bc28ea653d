/*
 * Stand-in for the AppLovin SDK (ads; not rebuilt here): the SDK settings the app changes.
 */
package com.applovin.sdk;

public class AppLovinSdkSettings {

    public static class TermsAndPrivacyPolicyFlowSettings {
        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    private final TermsAndPrivacyPolicyFlowSettings termsAndPrivacyPolicyFlowSettings =
            new TermsAndPrivacyPolicyFlowSettings();

    public TermsAndPrivacyPolicyFlowSettings getTermsAndPrivacyPolicyFlowSettings() {
        return termsAndPrivacyPolicyFlowSettings;
    }
}
