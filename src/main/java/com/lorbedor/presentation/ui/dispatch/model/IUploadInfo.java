package com.lorbedor.presentation.ui.dispatch.model;

/**
 * A dispatched file made ready for upload: a picture, an uploaded document or a knowledge
 * document.
 */
public interface IUploadInfo {
}
