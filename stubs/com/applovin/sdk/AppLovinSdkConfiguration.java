/*
 * Stand-in for the AppLovin SDK (ads; not rebuilt here): the result of init, handed to the init
 * listener.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    private final AppLovinSdkInitializationConfiguration initializationConfiguration;

    AppLovinSdkConfiguration(AppLovinSdkInitializationConfiguration initializationConfiguration) {
        this.initializationConfiguration = initializationConfiguration;
    }

    public AppLovinSdkInitializationConfiguration getInitializationConfiguration() {
        return initializationConfiguration;
    }
}
