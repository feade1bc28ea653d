// Stand-in for ML Kit (not served for the JVM): RemoteModel, the base of downloadable models.
package com.google.mlkit.common.model

abstract class RemoteModel protected constructor(val modelName: String)
