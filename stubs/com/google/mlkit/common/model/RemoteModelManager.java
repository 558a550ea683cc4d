// Stand-in for ML Kit's RemoteModelManager over Debian's apertium: a language's model counts as
// downloaded when an installed apertium pair (apt package apertium-xx-yy) translates from or to it.
package com.google.mlkit.common.model;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.Apertium;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.LinkedHashSet;
import java.util.Set;

public class RemoteModelManager {
    private static final RemoteModelManager INSTANCE = new RemoteModelManager();

    public static RemoteModelManager getInstance() {
        return INSTANCE;
    }

    public Task<Void> download(RemoteModel model, DownloadConditions conditions) {
        return Tasks.call(Apertium.EXECUTOR, () -> {
            if (!Apertium.hasLanguage(model.getModelName())) {
                throw new MlKitException("No apertium pair installed for " + model.getModelName(), MlKitException.NOT_FOUND);
            }
            return null;
        });
    }

    /**
     * Removes nothing here: the language's apertium pairs stay, so isModelDownloaded still gives
     * true afterwards, whereas ML Kit deletes the downloaded model.
     */
    public Task<Void> deleteDownloadedModel(RemoteModel model) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> isModelDownloaded(RemoteModel model) {
        return Tasks.call(Apertium.EXECUTOR, () -> Apertium.hasLanguage(model.getModelName()));
    }

    @SuppressWarnings("unchecked")
    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(Class<T> type) {
        return Tasks.call(Apertium.EXECUTOR, () -> {
            Set<T> models = new LinkedHashSet<>();
            for (String code : TranslateLanguage.getAllLanguages()) {
                if (Apertium.hasLanguage(code)) models.add((T) new TranslateRemoteModel.Builder(code).build());
            }
            return models;
        });
    }
}
