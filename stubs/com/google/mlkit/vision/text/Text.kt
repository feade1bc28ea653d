// Stand-in for ML Kit (not served for the JVM): Text, the recognized text of an image.
package com.google.mlkit.vision.text

class Text(val text: String)
