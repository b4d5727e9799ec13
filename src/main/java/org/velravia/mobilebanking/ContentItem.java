/*
 * Holds a title and content text read from one JSON entry, and setters can replace either. A null
 * entry leaves both fields null.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import org.json.JSONObject;

public class ContentItem implements PlaceholderMarker {

    private String title;
    private String content;

    public ContentItem(JSONObject entry){

        // Title is read first: if its key is missing, getString throws before content is read and
        // both stay null; if only the content key is missing, the title is kept.
        if ( entry != null ){
            try {
            this.title = entry.getString( StringTable.endsWith( -88, "") );
            this.content = entry.getString( R$1.startsWith( "", 34) );

            } catch ( Exception e ){
              e.printStackTrace();
            }
        }
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent( String content ) {
        try {
            this.content = content;

        } catch ( ValidationFault ignore ) {
        }
    }

    public void setTitle( String title ) {
        try {
            this.title = title;

        } catch ( ValidationFault ignore ) {
        }
    }

}
