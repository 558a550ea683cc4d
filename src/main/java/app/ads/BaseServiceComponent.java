/*
 * Gathers the interfaces of the per-fragment component. These are the fragment view-model factory
 * entry point and the inject callbacks for the chat, chat-translate, message-item, BaseTts, text,
 * camera, voice and translate fragments. GeneratedComponents.FragmentComponentImpl2 extends it.
 * FragmentComponentBuilder.build returns one per fragment, and view-model factories come from the
 * owning activity component.
 */
package app.ads;

import dagger.hilt.android.components.FragmentComponent;


import app.voice.translate.BaseTtsFragmentInjector;
import app.voice.translate.CameraTranslateFragmentInjector;
import app.voice.translate.TextTranslateFragmentInjector;
import app.voice.translate.TranslateFragmentInjector;
import app.voice.translate.VoiceTranslateFragmentInjector;

import chatui.ChatFragmentInjector;
import chatui.ChatTranslateFragmentInjector;
import chatui.MessageItemFragmentInjector;


import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseServiceComponent implements
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, ChatFragmentInjector,
        ChatTranslateFragmentInjector, MessageItemFragmentInjector, BaseTtsFragmentInjector,
        TextTranslateFragmentInjector, CameraTranslateFragmentInjector, TranslateFragmentInjector,
        VoiceTranslateFragmentInjector
{}
