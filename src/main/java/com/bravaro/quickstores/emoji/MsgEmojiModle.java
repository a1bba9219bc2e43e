/*
 * Represents one emoji entry as a numeric id and its character string, and lets it be passed
 * between components as a Parcelable. Equality and hashing both use the id and the character, so
 * two instances match only when both agree. A null character equals only another null character.
 */
package com.bravaro.quickstores.emoji;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgEmojiModle implements Parcelable
{
    
    public int id;
    public String character;
    
    
    public MsgEmojiModle ()
    {
    }
    
    /**
     * Fields are read in the same order writeToParcel writes them, id first and then character;
     * changing one order without the other misreads the data.
     */
    private MsgEmojiModle (Parcel in)
    {
        id = in.readInt();
        character = in.readString();
    }
    
    public static final Creator<MsgEmojiModle> CREATOR = new Creator<MsgEmojiModle>()
    {
        @Override
        public MsgEmojiModle createFromParcel (Parcel in)
        {
            return new MsgEmojiModle(in);
        }
        
        @Override
        public MsgEmojiModle[] newArray (int size)
        {
            return new MsgEmojiModle[size];
        }
    };
    
    
    @Override
    public boolean equals (Object o)
    {
        if (o == this)
        {
            return true;
        }
        
        if (!(o instanceof MsgEmojiModle))
        {
            return false;
        }
        
        MsgEmojiModle modle = (MsgEmojiModle) o;
        if (id != modle.id)
        {
            return false;
        }
        
        if (character != null ? !character.equals(modle.character) : modle.character != null)
        {
            return false;
        }
        
        return true;
    }
    
    @Override
    public int hashCode ()
    {
        int result = id;
        // Uses the same two fields as equals, with a null character contributing 0, so equal
        // objects always produce the same hash.
        result = 31 * result + (character != null ? character.hashCode() : 0);
        return result;
    }
    
    @Override
    public String toString ()
    {
        final StringBuilder sb = new StringBuilder("MsgEmojiModle{");
        sb.append("id=").append(id);
        sb.append(", character='").append(character).append('\'');
        sb.append('}');
        return sb.toString();
    }
    
    @Override
    public int describeContents ()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel (Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(character);
    }
}
