/*
 * Presents two lists as one read-only sequence: indexes below the first list's size map into it,
 * and the rest map into the second list, shifted by that size. AbstractSequentialList builds get
 * and iteration on listIterator, so every lookup runs through the inner iterator. That iterator
 * walks a cursor over the first list and then hands over to a cursor over the second.
 */
package zalrano.util.lists;

import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

/**
 * A list that first iterates over one list, then a different list
 * 
 * @param <E> The type stored in both of these lists
 */
public class SplitList<E> extends AbstractSequentialList<E> implements List<E>
{
    private final List<E> list1;
    private final List<E> list2;

    /**
     * 
     * @param list1 The first list
     * @param list2 The second list
     */
    public SplitList(List<E> list1, List<E> list2)
    {
        this.list1 = list1;
        this.list2 = list2;
    }

    /**
     * Starts in list1 while index is below its size, otherwise in list2.
     */
    @Override
    public ListIterator<E> listIterator(int index)
    {
        // Example: with list1 of size 3 and list2 of size 2, index 4 starts in list2 at 1 and
        // index 3 starts in list2 at 0; an empty list1 sends every non-negative index to list2.
        boolean inFirst = index < list1.size();
        return new SplitIterator(this, inFirst ? index : index - list1.size(), inFirst);
    }

    @Override
    public int size()
    {
        // Both sizes are read on each call, so later changes to either backing list show up here.
        return list1.size() + list2.size();
    }

    private class SplitIterator implements ListIterator<E>
    {

        final SplitList<E> lists;
        final ListIterator<E> iter1;
        final ListIterator<E> iter2;
        /**
         * first is true while the cursor is in list1; until then iter2 sits at list2's start, and
         * iter1 sits at list1's end once first is false.
         */
        boolean first = true;
        /**
         * Fixed at construction; it offsets list2 positions in nextIndex and previousIndex.
         */
        final int list1Size;

        private SplitIterator(SplitList<E> from, int start, boolean first)
        {
            this.lists = from;
            this.first = first;
            list1Size = from.list1.size();
            if(first)//then start at head.
            {
                iter2 = from.list2.listIterator();
                iter1 = from.list1.listIterator(start);
            } else
            {
                // Parking iter1 at list1's end lets previous() step back into list1 after list2 is
                // walked back to its start.
                iter1 = from.list1.listIterator(from.list1.size());
                iter2 = from.list2.listIterator(start);
            }
        }

        @Override
        public void add(E e)
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean hasNext()
        {
            // In list1 mode iter2 is still at list2's start, so any element there means more
            // remain.
            return iter2.hasNext() || first && iter1.hasNext();
        }

        @Override
        public boolean hasPrevious()
        {
            return iter1.hasPrevious() || iter2.hasPrevious();
        }

        @Override
        public E next()
        {
            E ret;
            if(first)
            {
                ret = iter1.next();
                // Switches to list2 as soon as list1's last element is returned, so the next call
                // reads list2 directly.
                if(!iter1.hasNext())
                    first = false;
            } else
            {
                ret = iter2.next();
            }
            return ret;
        }

        @Override
        public int nextIndex()
        {
            if(first)
            {
                return iter1.nextIndex();
            } else
            {
                // Example: list1 of size 3 and iter2 at 1 give overall index 4.
                return iter2.nextIndex() + list1Size;
            }
        }

        @Override
        public E previous()
        {
            E ret;
            if(first)
            {
                ret = iter1.previous();
            } else
            {
                if(iter2.hasPrevious())
                {
                    ret = iter2.previous();
                } else
                {
                    // list2 has been walked back to its start, so this returns list1's last
                    // element and goes back to list1 mode.
                    ret = iter1.previous();
                    first = true;
                }
            }
            return ret;
        }

        @Override
        public int previousIndex()
        {
            if(first)
            {
                return iter1.previousIndex();
            } else
            {
                if(iter2.hasPrevious())
                {
                    return iter2.previousIndex() + list1Size;
                } else
                {
                    // At list2's start the previous element is list1's last, e.g. index 2 for a
                    // three-element list1.
                    return list1Size - 1;
                }
            }
        }

        @Override
        public void remove()
        {
            throw new UnsupportedOperationException();
        }

        @Override
        public void set(E e)
        {
            throw new UnsupportedOperationException();
        }
    }

}
