/*
 * Holds fixed web addresses for the options screen's link buttons; OptionsFragment reads them on
 * click and passes each one to WebviewActivity.
 */
package com.zalrolor.yotricks.views.options

import androidx.lifecycle.ViewModel

class OptionsViewModel : ViewModel() {
    val appFaqsURL: String = "https://examplestudio.example/ios-app-faqs.html"
    val facebookURL: String = "https://www.facebook.com/ExampleStudio/"
    val twitterURL: String = "https://twitter.com/ExampleStudio"
    val instagramURL: String = "https://www.instagram.com/examplestudio/"
    val youtubeURL: String = "https://www.youtube.com/user/examplestudio"

    /**
     * The legal and contact pages share one site with appFaqsURL, while the four addresses above
     * point to social profiles.
     */
    val privacyPolicyURL: String = "https://examplestudio.example/privacy-policy/"
    val termsAndConditionsURL: String = "https://examplestudio.example/terms-conditions/"
    val contactUsURL: String = "https://examplestudio.example/contact/"
}
