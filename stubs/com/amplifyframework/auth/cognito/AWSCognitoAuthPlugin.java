// Stand-in for the Amplify Cognito plugin (not served): the plugin added before configure; the user pool it stands for is UserPoolStandIn.
package com.amplifyframework.auth.cognito;

public final class AWSCognitoAuthPlugin {

    public AWSCognitoAuthPlugin() {
    }
}
