package app.ads;

import components.FragmentComponent;

import translatemenu.FavoriteFragmentInjector;
import translatemenu.HistoryFragmentInjector;

import app.voice.translate.BaseTtsFragmentInjector;
import app.voice.translate.CameraTranslateFragmentInjector;
import app.voice.translate.TextTranslateFragmentInjector;
import app.voice.translate.TranslateFragmentInjector;
import app.voice.translate.VoiceTranslateFragmentInjector;

import chatui.ChatFragmentInjector;
import chatui.ChatTranslateFragmentInjector;
import chatui.MessageItemFragmentInjector;

import conversation.ConversationFragmentInjector;

import generated.GeneratedComponent;

import viewmodel.DefaultViewModelFactories;

/**
 * Fragment-level component contract. Every fragment injector listed here must have a matching
 * inject method in the implementing class.
 */
public abstract class BaseServiceComponent implements
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, ChatFragmentInjector,
        ChatTranslateFragmentInjector, MessageItemFragmentInjector, ConversationFragmentInjector,
        FavoriteFragmentInjector, HistoryFragmentInjector, BaseTtsFragmentInjector,
        TextTranslateFragmentInjector, CameraTranslateFragmentInjector, TranslateFragmentInjector,
        VoiceTranslateFragmentInjector
{}
