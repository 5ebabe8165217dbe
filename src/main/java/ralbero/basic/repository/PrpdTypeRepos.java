/*
 * Repository for PrpdType that pages types by LIKE patterns on code type and description and lists
 * every type with a given validStatus.
 */
package ralbero.basic.repository;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.basic.model.PrpdType;

public interface PrpdTypeRepos extends JpaRepository<PrpdType, String> {

    /**
     * Wildcards come from the caller; passing "%" for both returns every row whose two fields are
     * non-null.
     */
    Page<PrpdType> findByCodeTypeLikeAndCodeTypeDescLike(String codeType, String codeTypeDesc, Pageable pageable);

    List<PrpdType> findByValidStatus(String validStatus);
}
