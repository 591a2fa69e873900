package io.belrenix.pop_app_android.home.accounts.documents

import androidx.compose.runtime.Composable
import kt.belrenix.common.models.AccountInfo
import kt.belrenix.common.models.DocInfo
import kt.belrenix.common.models.DocType
import kt.belrenix.common.models.PacckageInfo
import kt.belrenix.common.models.PopMapStatus

// Sample content for previewing DocumentsContent
internal val documentsContentPreview: @Composable () -> Unit = {
    DocumentsContent(AccountInfo(1,
            "",
            "",
            listOf(PacckageInfo(1,
                    PopMapStatus.DOWNLOADING,
                    "",
                    10L,
                    "")),
            1,
            true,
            "",
            ","),
            listOf(DocInfo("Name",
                    DocType.TransportMap,
                    202, "PopMapName", "DocInfo"),
                    DocInfo("Name",
                            DocType.TravelDocument,
                            202, "PopMapName", "DocInfo"),
                    DocInfo("Name",
                            DocType.OperatorInfo,
                            202, "PopMapName", "DocInfo")),
            onBack = {})
}
