// Stand-in for the Firebase KTX entry point (Firebase is not served here): the receiver of the
// remoteConfig and analytics extension properties, nothing more.
package com.google.firebase.ktx

object Firebase
