/*
 * Serves a fixed array of page fragments and titles to the pager, starting with both empty.
 * getItem returns the stored instance itself, so callers can cast it and call its methods. Titles
 * must be at least as long as fragments, or getPageTitle goes out of bounds.
 */
package jp.co.valvilio.pointpartner.sms_auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

class SmsAuthFragmentPagerAdapter extends FragmentPagerAdapter
{
    private Fragment[] fragments;
    private String[] titles;

    SmsAuthFragmentPagerAdapter(FragmentManager fm)
    {
        super(fm);
        fragments = new Fragment[0];
        titles = new String[0];
    }

    @Override
    public int getCount()
    {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position)
    {
        return fragments[position];
    }

    /**
     * Notifies the pager of the new page set. setTitles does not notify, so titles should be set
     * first.
     */
    void setFragments(Fragment[] fragments)
    {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    void setTitles(String[] titles)
    {
        this.titles = titles;
    }
}
