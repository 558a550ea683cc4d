// Stand-in for ML Kit's RemoteModel: a model named by the language it serves.
package com.google.mlkit.common.model;

public abstract class RemoteModel {
    public abstract String getModelName();
}
