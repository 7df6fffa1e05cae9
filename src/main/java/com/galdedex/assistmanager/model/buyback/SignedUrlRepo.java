/*
 * Declares the three buyback document operations as Observables: signed URL for a file name,
 * document report, and file upload to a given URL.
 */
package com.galdedex.assistmanager.model.buyback;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

import okhttp3.ResponseBody;

public interface SignedUrlRepo {
    Observable<SignedUrlResponseModel> getSignedUrlAndRefId(String fileName);
    Observable<UpdateBuybackDocResponse> updateBuybackDoc(UpdateBuybackDocRequest request);
    Observable<ResponseBody> uploadDocumentOnS3(String buyBackDocUrl, File imgFile);
}
